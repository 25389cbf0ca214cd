/*
 * Draws the level-selection page and turns touches into a level choice or a page turn. Levels are
 * shown 15 per page over three pages, the static page (0..2) saying which one is shown. Cells
 * numbered at or below MainActivity.gameLevel get the unlocked bitmap with their number, and the
 * rest show a lock. A touch down marks an arrow as pressed. On touch up, Get_Level starts any
 * unlocked level under the finger, and then the page turns with wraparound. Level_Canvas must run
 * before touches are handled, because it sets the cell width and height that Get_Level tests
 * against.
 */
package com.free.bricksbreaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class LevelPage
{
	float lx, ly, height, width;
	/**
	 * Static page index 0..2; the first level on a page is page*15+1.
	 */
	public static int page = 0;
	Rect left, right;

	boolean leftclick = false, rightclick = false;

	Paint withoutStroke = new Paint();
	int lcounter = 0;

	int cfn = 0, cfb = 0;
	Paint paint = new Paint();
	private Paint strokePaint = new Paint();

	/**
	 * Raises gameLevel to the level being played so it counts as unlocked; it never lowers it.
	 */
	public void getLevelNo()
	{
		if (Gameplay.levelno >= MainActivity.gameLevel)
		{
			MainActivity.gameLevel = Gameplay.levelno;
		}
		withoutStroke.setTextSize(Gameplay.screenH / 22.0F);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
		withoutStroke.setColor(Color.BLACK);
	}

	public void Level_Canvas(Canvas canvas)
	{

		getLevelNo();
		// Counts levels drawn on this page; starting at page*15 makes page 1 show 16..30.
		lcounter = page * 15;
		Start_page.drawImage(0.0F, 0.0F, Gameplay.screenW, Gameplay.screenH + Gameplay.advHeight, canvas, Image_store.levelpage);
		width = Image_store.unlock_level.getWidth();
		height = Image_store.unlock_level.getHeight();

		strokePaint.setStrokeWidth(5); // level button stroke width
		strokePaint.setColor(Color.YELLOW); // level button stroke color
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setFilterBitmap(true);

		for (int i = 0; i < 10; i++)
		{
			for (int j = 0; j < 7; j++)
			{
				// Only odd rows (1,3,5,7,9) and odd columns (1,3,5) hold cells, giving 5x3=15; a
				// cell is centred at x=j*width with top at i*height/1.15 - height/1.65.
				if (i % 2 != 0 && j % 2 != 0)
				{

					// lcounter only grows on unlocked cells, so after the first locked cell the
					// rest of the page stays locked. With gameLevel=20 on page 1, levels 16..20
					// are drawn and 10 locks follow.
					if (lcounter < MainActivity.gameLevel)
					{
						canvas.drawBitmap(Image_store.unlock_level, ((j * width) - (int) (width / 2)), (int) (i * height/1.15 - height/1.65),
								MainActivity.clear);
						// The number is centred on the cell's x and placed height/1.5 below the
						// cell's top.
						canvas.drawText(String.valueOf(lcounter + 1), (width * j) - withoutStroke.measureText(String.valueOf(lcounter + 1)) / 2, (int) ((int) (i * height/1.15 - height/1.65) + height / 1.5), withoutStroke);
						lcounter++;
					} else
					{
						canvas.drawBitmap(Image_store.levellock, (j * width) - (width / 2), (int) (i * height/1.15 - height/1.65), MainActivity.clear);
					}

				}

			}

		}

		withoutStroke.setColor(Color.WHITE);
		if (leftclick)
			canvas.drawBitmap(Image_store.left1, (int) (Gameplay.screenW * 0.055), (int) (Gameplay.screenH * 0.81), MainActivity.clear);
		else
			canvas.drawBitmap(Image_store.left, (int) (Gameplay.screenW * 0.055), (int) (Gameplay.screenH * 0.81), MainActivity.clear);

		if (rightclick)
			canvas.drawBitmap(Image_store.next1, (int) (Gameplay.screenW * 0.79), (int) (Gameplay.screenH * 0.81), MainActivity.clear);
		else
			canvas.drawBitmap(Image_store.next, (int) (Gameplay.screenW * 0.79), (int) (Gameplay.screenH * 0.81), MainActivity.clear);

	}

	public boolean onTouchEvent(MotionEvent event)
	{

		switch ((event.getAction()))
		{

			case MotionEvent.ACTION_DOWN:// Code for Button Click Motion

				// Stored in fields so Get_Level, called on ACTION_UP, reads the release position.
				lx = (int) event.getX();
				ly = (int) event.getY();

				// Hit rectangles are rebuilt on each press from the current screen size.
				rectangle();
				if (left.contains((int) lx, (int) ly))
				{
					leftclick = true;
				}
				else
				if (right.contains((int) lx, (int) ly))
					rightclick = true;

				break;

			case MotionEvent.ACTION_UP: // Code for Button Click Motion
				lx = (int) event.getX();
				ly = (int) event.getY();

				// Level hits are checked before the arrows, with the same release coordinates.
				Get_Level();
				if (leftclick)
				{
					// Left wraps 0 to 2 and right wraps 2 to 0, so the page index stays within
					// 0..2.
					if (page == 0){
						page = 2;
					} else{
						page--;
					}
					leftclick = false;
				}

				else
				if (rightclick)
				{
					if (page == 2){
						page = 0;
					} else{
						page++;
					}
					rightclick = false;
				}
			default:
				break;
		}
		// Always reports the event as consumed.
		return true;
	}

	public void rectangle()
	{
		left = new Rect((int) (Gameplay.screenW * 0.05), (int) (Gameplay.screenH * 0.81), (int) (Gameplay.screenW * 0.05) + Image_store.left.getWidth(), (int) (Gameplay.screenH * 0.81) + Image_store.left.getHeight());

		right = new Rect((int) (Gameplay.screenW * 0.8), (int) (Gameplay.screenH * 0.81), (int) (Gameplay.screenW * 0.8) + Image_store.left.getWidth(), (int) (Gameplay.screenH * 0.81) + Image_store.left.getHeight());

		
	}

	/**
	 * Walks the grid in the same order as drawing, so levelcount matches the number drawn in each
	 * cell.
	 */
	private void Get_Level()
	{

		int levelcount = (page * 15) + 1;

		for (int i = 0; i < 10; i++)
		{
			for (int j = 0; j < 7; j++)
			{
				if (i % 2 != 0 && j % 2 != 0)
				{

					// The hit box spans width/2 either side of the centre and 2*height/1.65
					// vertically from the cell top; locked levels are ignored.
					if ((lx >= ((j * width) - (width / 2)) && lx <= (j * width) + (width / 2)) && ly >= (int) (i * height/1.15 - height/1.65) && ly <= (int) (i * height/1.15 + height/1.65) && (levelcount <= MainActivity.gameLevel))
					{

						Gameplay.levelno = levelcount;
						Gameplay.isPageLevel = false;
						Gameplay.isPlayingMode = true;
						// Zeroing lx fails the x test of every later cell (their left edge is
						// width*(j-0.5) > 0), so one release selects at most one level.
						lx = 0;
						ly = 0;
						levelcount = 0;
						lcounter = 0;

					} 
					else
					{
						levelcount++;
					}
				}

			}

		}

	}
}
