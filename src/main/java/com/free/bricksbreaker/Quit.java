/*
 * Draws an exit-confirmation dialog onto a game canvas and turns touches on it into screen
 * changes. dialog_Canvas paints a background bitmap, three bar bitmaps at 40%, 57% and 74% of the
 * screen height, and then the labels, choosing the pressed bar image from the two button flags.
 * onTouchEvent sets those flags on a press inside the top or bottom bar and acts on release. The
 * screen size, context and page flags are statics read from Gameplay, so the dialog always matches
 * the current screen.
 */
package com.free.bricksbreaker;

import static com.free.bricksbreaker.Gameplay.ctx;
import static com.free.bricksbreaker.Gameplay.isexitpage;
import static com.free.bricksbreaker.Gameplay.ishomepage;
import static com.free.bricksbreaker.Gameplay.screenH;
import static com.free.bricksbreaker.Gameplay.screenW;
import static com.free.bricksbreaker.Image_store.dialogbtn;
import static com.free.bricksbreaker.Image_store.exitdialog;
import static com.free.bricksbreaker.Image_store.menubar;
import static com.free.bricksbreaker.Image_store.menubar1;
import static com.free.bricksbreaker.MainActivity.clear;
import static com.free.bricksbreaker.MainActivity.gameFont;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Quit {
    /**
     * Static, so the pressed state of the top row is shared by every instance, unlike
     * isNoBtnPressed.
     */
    public static boolean isYesBtnPressed = false;
    /**
     * Per-instance pressed state of the bottom bar, set on a press inside it and cleared on every
     * release.
     */
    public boolean isNoBtnPressed = false;

    /**
     * Draw order matters: background, then bars, then text, so the labels sit on top of the bars.
     */
    public void dialog_Canvas(Canvas canvas) {

        canvas.drawBitmap(exitdialog, 0,
                (float) (screenH * 0.21), clear);

        // The outline paint is reconfigured on every frame and ends up white, stroked, 2 px wide,
        // at a size of one twenty-fifth of the screen height.
        stpaint.setColor(Color.WHITE);
        stpaint.setTextSize(screenH / 25);
        stpaint.setAntiAlias(true);
        stpaint.setSubpixelText(true);
        stpaint.setTypeface(gameFont);
        stpaint.setStyle(Style.STROKE);
        stpaint.setStrokeWidth(2);
        stpaint.setColor(Color.WHITE);

        mpaint.setTextSize(screenH / 25);
        mpaint.setTypeface(gameFont);
        mpaint.setAntiAlias(true);
        mpaint.setSubpixelText(true);
        // The fill colour comes from the app's color resources; mpaint is static, so every
        // instance shares this configuration.
        mpaint.setColor(ctx.getResources().getColor(R.color.black));

        // A pressed flag swaps in menubar1 for the top bar until the finger lifts.
        if (!isYesBtnPressed) {

            canvas.drawBitmap(menubar, (float) (screenW * 0.22),
                    (float) (screenH * 0.4), null);

        } else {
            canvas.drawBitmap(menubar1, (float) (screenW * 0.22),
                    (float) (screenH * 0.4), null);
        }
        if (!isNoBtnPressed) {

            canvas.drawBitmap(menubar, (float) (screenW * 0.22),
                    (float) (screenH * 0.74), null);

        } else {
            canvas.drawBitmap(menubar1, (float) (screenW * 0.22),
                    (float) (screenH * 0.74), null);
        }

        // text for exit

        canvas.drawBitmap(menubar, (float) (screenW * 0.22),
                (float) (screenH * 0.57), null);

        // Each label is drawn twice with the same position, first outlined and then filled, so the
        // fill sits inside a white rim. The x value centres the text on a point: with screenW 720
        // and a measured width of 100, x = 352.8 - 50 = 302.8.
        canvas.drawText(
                ctx.getString(R.string.WantExit),
                (float) ((screenW * 0.49)
                        - stpaint.measureText(ctx
                        .getString(R.string.WantExit)) / 2),
                (float) ((screenH * 0.35)), stpaint);
        canvas.drawText(
                ctx.getString(R.string.WantExit),
                (float) ((screenW * 0.49)
                        - mpaint.measureText(ctx
                        .getString(R.string.WantExit)) / 2),
                (float) ((screenH * 0.35)), mpaint);

        // text for yes page
        canvas.drawText(
                ctx.getString(R.string.Yes),
                (float) ((screenW * 0.48)
                        - stpaint.measureText(ctx
                        .getString(R.string.Yes)) / 2),
                (float) ((screenH * 0.49)), stpaint);
        canvas.drawText(
                ctx.getString(R.string.Yes),
                (float) ((screenW * 0.48)
                        - mpaint.measureText(ctx
                        .getString(R.string.Yes)) / 2),
                (float) ((screenH * 0.49)), mpaint);

        // This label's baseline at 0.66 of the height places it over the middle bar, which is
        // drawn at 0.57.
        canvas.drawText(
                ctx.getString(R.string.RateIt),
                (float) ((screenW * 0.48)
                        - stpaint.measureText(ctx
                        .getString(R.string.RateIt)) / 2),
                (float) ((screenH * 0.66)), stpaint);
        canvas.drawText(
                ctx.getString(R.string.RateIt),
                (float) ((screenW * 0.48)
                        - mpaint.measureText(ctx
                        .getString(R.string.RateIt)) / 2),
                (float) ((screenH * 0.66)), mpaint);

        // text for no page
        canvas.drawText(
                ctx.getString(R.string.No),
                (float) ((screenW * 0.48)
                        - stpaint.measureText(ctx
                        .getString(R.string.No)) / 2),
                (float) ((screenH * 0.84)), stpaint);
        canvas.drawText(
                ctx.getString(R.string.No),
                (float) ((screenW * 0.48)
                        - mpaint.measureText(ctx
                        .getString(R.string.No)) / 2),
                (float) ((screenH * 0.84)), mpaint);


    }

    /**
     * frame picks a frame from menubar laid out as a horizontal strip, so frame 2 on a 100 px
     * wide bitmap reads x 200 to 300. width and height are passed straight in as the right and
     * bottom edges, not as sizes.
     */
    public void draw_button(Canvas canvas, float x, float y,
                            float width, float height, int frame) {
        // Source rectangle for frame n spans n to n+1 bitmap widths, over the full bitmap height.
        Rect src = new Rect(frame * menubar.getWidth(), 0,
                (frame * menubar.getWidth()) + menubar.getWidth(),
                menubar.getHeight());
        // Casting to int truncates the fractional screen coordinates toward zero.
        Rect des = new Rect((int) x, (int) y, (int) width, (int) height);
        canvas.drawBitmap(menubar, src, des, null);

    }

    /**
     * Static, so any instance that draws reconfigures the same Paint object.
     */
    private static Paint mpaint = new Paint();
    Paint ppaint = new Paint();
    Paint stpaint = new Paint();
    Paint withoutStroke = new Paint();
    int px;
    int py;
    static Rect yes1;
    static Rect no1;


    /**
     * Returns true for every action, so the event is always consumed; actions other than down and
     * up change nothing.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The top hit area is sized by dialogbtn's dimensions, with strict bounds on x and
                // inclusive bounds on y. On a 720 by 1280 screen it starts at x 158.4 and y 512.
                if (x > (screenW * 0.22)
                        && x < (((screenW * 0.22)) + dialogbtn
                        .getWidth())
                        && y >= (screenH * 0.4)
                        && y <= (((screenH * 0.4)))
                        + dialogbtn.getHeight()) {
                    isYesBtnPressed = true;
                } else if (x >= (screenW * 0.22)
                        && x <= ((screenW * 0.22))
                        + menubar.getWidth()
                        && y >= (screenH * 0.74)
                        && y <= ((screenH * 0.74))
                        + menubar.getHeight()) {
                    // Because this is an else-if, a press sets at most one flag.
                    isNoBtnPressed = true;

                }
                break;

            case MotionEvent.ACTION_UP:

                int x1 = (int) event.getX();
                int y1 = (int) event.getY();
                // Both flags are cleared below on every release, so a row pressed and released
                // outside does not stay drawn as pressed.
                if (isYesBtnPressed && x1 > (screenW * 0.22)
                        && x1 < ((screenW * 0.22) + dialogbtn
                        .getWidth())
                        && y1 >= (screenH * 0.4)
                        && y1 <= ((screenH * 0.4)
                        + dialogbtn.getHeight())) {
                    // A release counts only if the same bar was pressed and the finger is still
                    // inside it. The exit page flag is cleared before the activity's exit runs.
                    isexitpage = false;

                    ((MainActivity) ctx).exit();

                } else if (isNoBtnPressed && x1 >= (screenW * 0.22)
                        && x1 <= ((screenW * 0.22)
                        + menubar.getWidth())
                        && y1 >= (screenH * 0.74)
                        && y1 <= ((screenH * 0.74)
                        + menubar.getHeight())) {
                    // Clearing isexitpage and setting ishomepage together means the next frame
                    // shows the home page instead of this dialog.
                    isexitpage = false;
                    ishomepage = true;// back to the home page
                }
                isYesBtnPressed = false;
                isNoBtnPressed = false;

                break;

        }

        return true;
    }
}
