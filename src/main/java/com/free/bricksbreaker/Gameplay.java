/*
 * Runs the brick-breaker play screen on a SurfaceView and switches between the home page, level
 * list, game and exit dialog using static mode flags that both drawing and touch handling read.
 * surfaceCreated hands the holder and this view to a new GameThread. onDraw draws whichever screen
 * is active, and gamePlay advances the balls, bricks, falling power-ups and score for one frame.
 * onTouchEvent routes input by the same flags: dragging moves the slider, and taps reach the pause
 * button or the result screens. Levels are built by gameLevel from mainGameMatrix after Matrixlvl
 * loads it, and a reset is requested by setting resetGameLevel, which the next draw on the game
 * screen carries out.
 */
package com.free.bricksbreaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

/**
 * The mode flags below are static, so every instance shares one set; onDraw and onTouchEvent each
 * act on the first true flag in their own order.
 */
public class Gameplay extends SurfaceView implements SurfaceHolder.Callback {
	static Context ctx;
	
	/**
	 * Placeholder thread; surfaceCreated and startup replace it with one bound to this view's
	 * holder.
	 */
	GameThread thread = new GameThread();
	
	public static boolean isTimeGap;
	public static final boolean ball = false;
	public static boolean isTimeStart;
	private float leftgap;
	public static float movex1;
	private boolean starFalling;
	
	private boolean isPauseBtnPressed;
	public static int headerX;
	public static int headerY;
	public static Rect headrect;
	private Rect pauserect1;
	protected int inbcol;
	protected int inbrow;

	private int powerleft;
	private int powertop;
	/**
	 * Left edge of the slider in pixels, taken from the finger's x in ACTION_MOVE and set back to
	 * 0 by resetGameLevel.
	 */
	private float sliderX;
	int rowIndex;
	Rect sliderRect;
	
	static float mngX;
	static float mngY;
	/**
	 * Pixels added to each side of the slider once a star is caught; 0 means normal width.
	 */
	private int sliderGrowth;

	public int k;

	public static boolean istouchdown = true;
	public static int levlnext;
	
	/**
	 * Points earned during the current frame; gamePlay folds them into scoring at the end of the
	 * frame.
	 */
	int count;
	
	/**
	 * Score of the current level, shown by drawscore and cleared by resetGameLevel.
	 */
	int scoring;
	
	private boolean scored;
	
	public static boolean ismove;

	LevelComplete levelCompleteRenderer = new LevelComplete();
	
	private int starLeft;

	private int starTop;
	
	public static float advHeight;
	
	public static int retry;
	
	Paint paint = new Paint();
	Paint blueTextPaint = new Paint();
	Paint yellowTextPaint = new Paint();
	
	boolean drawEnabled = true;
	boolean pendingDraw = false;
	
	LevelComplete levelCompleteHandler = new LevelComplete(); 
	
	/**
	 * The sound counters bricksound, slidersound, cachesound and cachesound1 go back to 0 at the
	 * end of every gamePlay, so each effect starts at most once per frame even when several hits
	 * happen.
	 */
	private int bricksound;
	
	private boolean powerFalling;

	static boolean moveleft;

	public static boolean paused = false;
	
	private int levelcompletesound;
	
	private int levelfailedsound;
	
	private int cachesound1;
	
	private int cachesound;
	
	Canvas can = new Canvas();
	
	Matrixlvl levelMatrixLoader = new Matrixlvl();
	
	Start_page homePage = new Start_page();
	LevelPage levelPage = new LevelPage();
	Quit exitDialog = new Quit();
	Random random = new Random();
	Rect rect;
	Random rand = new Random();

	public static float topgap;
	
	public static SurfaceHolder mSurfaceHolder;
	public static Rect star1;
	public static int moveX;
	public static float mat_height;
	
	public static int countStar;
	
	Random powerRandom = new Random();
	Backkey backButton = new Backkey();
	
	private int slidersound;
	
	public static Rect starrect;
	public static int timeleft;
	public static int leftmoves;

	static float ballX;
	static float ballY;
    
	public static boolean soundon;
    
	public float lefts;
	public float tops;
    
	public float left;
	public float top;
	
	private float newballleft;
	private float newballtop;
	
	LevelFailed levelFailedScreen = new LevelFailed();

	public static boolean soundoff = false;
	public static boolean leftmovess;
	static int leftmovedY;
	
	static int leftmovesX;
	
	public static float advtop;
	
	Rect [] second = new Rect[2];
	int lleft = 120;
	
	int rright = 160;
	
	public static float screenW;
	public static float screenH;
	
	public static float matrixheight;
	public static boolean siftdown = true;

	static int levelno = 1;

	public static boolean isTouchEnable = true;

	static int row_count = 20;
	static int col_count = 11;

	static int downcurrent_row;
	static int downcurrent_col;
	public static int current_row;
	public static int current_col;
	static float mcolourX;
	static float mcolourY;

	/**
	 * Copy of mainGameMatrix that gameLevel makes before turning cells into bricks; cell values 1
	 * to 4 become bricks and any other value leaves the cell empty.
	 */
	public static int[][] tempGameMatrix = new int[row_count][col_count];

	public static int[][] mainGameMatrix = new int[row_count][col_count];   

	static int downX=0, downY=0, upX=0, upY=0, movex=0, movey;
	static int newx=0, newy;

	public static Rect squarerect4;

	public static boolean gameon;

	public static boolean rightmoves;

	static boolean backmove = false;

	static boolean isResetButton = false;

	static boolean goToNextLevel = false;

	static boolean isexitpage = false;
	static boolean backbuttonpress = false;
	static boolean isReset = false;
	static boolean ishomepage = false;
	static boolean resetGameLevel = false;
	static boolean isPlayingMode = false;
	static boolean isPageLevel = false;
	static boolean islevelCompleted = false;
	static boolean isLevelFailed = false;
	static boolean ispaused = false;
	static boolean isNextBtnPressed = false;
	static boolean isMenuBtnPressed = false;
	static boolean isRetryBtnPressed = false;

	public static boolean downclick;

	static Rect board_rect;

	Bitmap localAd;


    /**
     * Reads the display size once, so every layout value below is a fraction of the screen; for a
     * 720x1280 display, advHeight is 96, topgap 128 and leftgap 30.
     */
    public Gameplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        getHolder().addCallback(this);
        
        setFocusable(true);
        
		DisplayMetrics display = context.getResources().getDisplayMetrics();

		// get phone width and height
		screenW = display.widthPixels;
		screenH = display.heightPixels;
		
		GameSound.getInstance();		
		// Sounds must be loaded before sound_ini runs and before any playSound call in gamePlay.
		GameSound.initSounds(context);
		GameSound.loadSounds();
		
        sound_ini();
                
		advHeight = (float) (0.075 * screenH);
		
		localAd = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.addimagebottom);

        // The game opens on the home page; onDraw only reaches gamePlay after isPlayingMode is
        // set.
        ishomepage=true;
        
		topgap = (float) (0.1*screenH);
		
		leftgap = (float) (0.0416666666666667*screenW);
		
		levlnext = 0;
		
		scoring = 0;
		
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
            int width, int height) {
       
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is made each time the surface appears, since a started Thread cannot be run
        // again after surfaceDestroyed has joined it.
        thread = new GameThread(getHolder(), this);
        
        thread.setRunning(true);
        
        thread.start();        	
    }

    @Override
    protected void onDraw(Canvas c) {

    	super.onDraw(c);
        try
        {
        	
        if(ishomepage)
        {
            homePage.homepagedraw(c);
        }
      
        else if(isPageLevel)
        {
        	levelPage.Level_Canvas(c);
        }
        else if(isPlayingMode )
        {
          	// The reset is deferred to here so that lists are cleared and rebuilt on the drawing
          	// thread just before the frame that uses them.
          	if(resetGameLevel)
        	{
        		resetGameLevel=false;
        		resetGameLevel();
        	}
          	
            gamePlay(c);
        	
        	drawscore(c, levelno, scoring);
    	 }
        
        if(isexitpage)
        {
        	exitDialog.dialog_Canvas(c);
        }
        	
        }
        catch(Exception e){e.printStackTrace();}
        
    }

    static ArrayList<Ball> ballist = new ArrayList<Ball>();


   // game play
   ArrayList<Bricks> bricklist = new ArrayList<Bricks>();
    Ball gameBall,extraBall;
    
    /**
     * One frame of play: draws the background and header, moves and draws each ball, resolves hits
     * with the slider, header and bricks, moves and catches falling power-ups, checks for level
     * end, and finally adds this frame's points to scoring. Once the level is completed or failed,
     * ball and brick updates stop and only the result screen is drawn.
     */
    public void gamePlay (Canvas c) {
    	   	
        // draw the background image
        c.drawBitmap(Image_store.gamebg3, 0, 0, MainActivity .clear);

        c.drawBitmap(Image_store.header,0,0, MainActivity .clear);
        
        // The header rectangle is the top bounce surface; it is rebuilt every frame because
        // headerX and headerY are static and may change.
        headrect =new Rect(headerX, headerY, headerX+Image_store.header.getWidth(), headerY+Image_store.header.getHeight());

         // The hit box spans the slider image plus sliderGrowth on both sides, at 84% of the
         // screen height; on a 1280-pixel screen that is y = 1075.
         sliderRect =new Rect((int)(sliderX-sliderGrowth),(int) (0.84 * screenH),(int)(sliderX+sliderGrowth+Image_store.slider.getWidth()),(int)((0.84 * screenH)+Image_store.slider.getHeight()));

      // The pause image at 87.5% width and 0.9% height shows its pressed form while
      // isPauseBtnPressed is set.
      if(isPauseBtnPressed )
    		 {
    		 c.drawBitmap(Image_store.resumee,(int) (screenW*0.875),(int) (screenH*0.009),MainActivity.clear);
    		 }
    	 else if (!isPauseBtnPressed )
    	 {
    		 c.drawBitmap(Image_store.resumee1,(int) (screenW*0.875),(int) (screenH*0.009),MainActivity.clear);
    	 }
      
      if(!islevelCompleted && !isLevelFailed)
		 {

        for (int j = 0; j < ballist.size(); j++) {
      	
      	ballist.get(j).update();
			
			ballist.get(j).Draw(c);
        
			// A ball touching the slider gets down set to true and one touching the header gets it
			// set to false; the slider sound plays only on the first such touch in a frame and
			// only after the player has touched the screen.
			if (ballist.get(j).ballrect.intersect(sliderRect)) {
				
				slidersound++;
				
				if(slidersound == 1)
				{
					if(downclick)
						{
						if(!powerFalling)
						{
		 	            if(!backbuttonpress)
		 	            {
		 	            	if(!soundoff)
        	         			{
		 	        		 		GameSound.playSound(15);
		 	        		 		GameSound.stopSound(15);
        	                     }
		 	            }
						}
						}
				}

				ballist.get(j).down = true;
			}
			
			 if(ballist.get(j).ballrect.intersect(headrect))
			 {
				 ballist.get(j).down = false;
			 }
            
            for(int i=0;i<bricklist.size();i++)
            	{
            if(bricklist.get(i)!=null){
            // Check if the ball reach any bricks
           bricklist.get(i).Draw(c);
               // The inside flag lets each brick take at most one hit per frame, so a second ball
               // overlapping the same brick in that frame passes by.
               if (!bricklist.get(i).inside == true &&  ballist.get(j).ballrect.intersect(bricklist.get(i).brickrect)) {
           	   
               	bricksound++;
               	
            		 if(bricksound == 1)
     				{
            			 if(!soundoff)
                 			{
            			 GameSound.playSound(14);
               				GameSound.stopSound(14);
     				}
            			 }
               
                bricklist.get(i).inside = true;

                count += 30;
                
                scored = true;

                        // A brick hit flips both the vertical and the horizontal direction of the
                        // ball.
                        ballist.get(j).down = !ballist.get(j).down;

                    ballist.get(j).right = !ballist.get(j).right;
                       
           // The same roll also drops a star when it comes up 2 and no star is falling, so each
           // hit has a one-in-ten chance for each power-up.
           int k = powerRandom .nextInt(10)  ;

           // one in ten hits drops the extra-ball power-up while only one ball is in play
	           if(k==4 && ballist.size() == 1)
	           	{
	   	        // Only one ball power-up falls at a time. A new drop while powerFalling is set is
	   	        // ignored.
	   	        if(powerFalling)
	   	        {	   	     
	   	        }
		        else
		        {
		      	  powerleft = bricklist.get(i).brickX;
		 	      
		          powertop =  bricklist.get(i).brickY;
		 	        
	               powerFalling = true;
		        }  
	           }
	           
	           if(k==2 && starFalling == false)
	           	{
	           		 starLeft = bricklist.get(i).brickX;
	           	      
	                 starTop=  bricklist.get(i).brickY;
		 	        
	               starFalling= true;
	           	}
               
           // Hits walk the brick down one strength step: 3 becomes 2, 2 becomes 1, and a brick at
           // 1 is removed; index 4 is left unchanged.
           if(bricklist.get(i).index == 2 )
           	{
        	   bricklist.get(i).index=1;
           	}
           else if(bricklist.get(i).index == 3 )
           	{
        	   bricklist.get(i).index=2;
           	}
           else if(bricklist.get(i).index == 4 )
           	{
           	}
           else if(bricklist.get(i).index == 1 )
           	{
        	   bricklist.remove(i);
           	}
                                     }
                }
            	}
        }

            // clear the per-frame hit flags
            for(int k=0;k<bricklist.size();k++)
            {
            if(bricklist.get(k).inside)
           	{           	 
                	bricklist.get(k).inside = false;
           	}
            }
            
        
        // Both power-up rectangles are rebuilt each frame; while idle their top is parked at 0,
        // far above the slider at 84% height, so they cannot be caught.
        starrect = new Rect(powerleft, powertop, powerleft+Image_store.mcolour.getWidth(), powertop+Image_store.mcolour.getHeight());
        star1 = new Rect(starLeft, starTop, starLeft+Image_store.starr1.getWidth(), starTop+Image_store.starr1.getHeight());
        
       if(powerFalling)
        {
    	    c.drawBitmap(Image_store.mcolour, powerleft, powertop,MainActivity.clear);
            // Falling speed is 1% of the screen height per frame, 12 pixels on a 1280-pixel
            // screen.
            powertop  =  (int) (powertop + 0.01*screenH);
        }
       if(starFalling)
       {
	    c.drawBitmap(Image_store.starr1, starLeft, starTop,MainActivity.clear);
           starTop  =  (int) (starTop + 0.01*screenH);
       }
    	  
         if(starrect.intersect(sliderRect))
              {
           // the ball power-up was caught by the slider
        	 if(ballist.size() == 1)
        	 {
        		 cachesound++;
        	if(cachesound == 1)
 				{
       if(!soundoff)
 				{    
        	     GameSound.playSound(14);
        	     GameSound.stopSound(14);
 				}
        		 }

          newballleft = sliderX;
          newballtop = (float)(0.8*screenH);
          
          ballist.get(0).speed =(int) (0.015*screenH);
          
         if(levelno >= 5)
         {
          extraBall = new Ball((int)newballleft,(int) newballtop-Image_store.ball.getHeight(),(int)(0.015*screenH));
                  
          ballist.add(extraBall);
         }
         
          // Parking powertop at 0 and clearing powerFalling lets the next brick roll drop a new
          // extra-ball power-up.
          powertop = 0;
          count += 50;
          scored = true;
         powerFalling = false;
        	 }}
         
         // The slider is drawn stretched from its bitmap into the same area as sliderRect, so what
         // the player sees matches the hit box.
         c.drawBitmap(Image_store.slider, new Rect(0,0,Image_store.slider.getWidth(), Image_store.slider.getHeight()), new Rect((int)(sliderX-sliderGrowth),(int) (0.84 * screenH),(int)(sliderX+sliderGrowth+Image_store.slider.getWidth()),(int)((0.84 * screenH)+Image_store.slider.getHeight())), MainActivity.clear);

         if(star1.intersect(sliderRect))
         {
         	// the star power-up was caught: widen the slider
        	 sliderGrowth = (int) (screenW*0.03);
        	 
        	 cachesound1++;
        	 if(cachesound1 == 1 )
					{
        	if(!soundoff)
					{    
        	     GameSound.playSound(14);
        	         GameSound.stopSound(14);
					}
              		 }
            
           starFalling = false;
         
          starTop = 0;
          count +=40;
          scored = true;
         }              

    // A power-up that falls below the screen is dropped so that another one can be rolled.
    if(powertop > screenH)
    {
  	     powerFalling = false;
  	     powertop= 0;
     }
    if(starTop > screenH)
    {
  	     starFalling = false;
  	     starTop= 0;
     }

		 }
				// The level counts as complete as soon as no bricks are left in the list.
				if (bricklist.size() == 0)
				{
					islevelCompleted = true;
				}
	    if (islevelCompleted) {
	    	
	    	levelcompletesound++;
	    	
	    	levelCompleteRenderer.onlevelcompleted(c);
	    	
	    	// levelcompletesound keeps counting while the completion screen is shown, so the sound
	    	// plays only on the first frame. resetGameLevel sets it back to 0.
	    	if(levelcompletesound == 1 )
	    	{
	    	if(!soundoff)
		     {
		        GameSound.playSound(2);
		        GameSound.stopSound(2);
		     }
	    	}
	    } else if (isLevelFailed) {
	    	
	    	// The failed screen's sound is stopped and then started, only on the first frame the
	    	// screen shows; resetGameLevel sets the counter back to 0.
	    	levelFailedScreen.onlevelFailed(c);
	    	
	    	levelfailedsound++;
	    	
	    	if(levelfailedsound == 1)
	    	{
	    	if(!soundoff)
		     {
	    	 GameSound.stopSound(0);
		    	 GameSound.playSound(0);
		     }
	    	}
	    }
	
	    slidersound = 0;
	    bricksound = 0;
	    cachesound1 = 0;
	    cachesound = 0;
	    
	    // While the back or pause overlay is active, the frame is dimmed with a black layer at
	    // alpha 150 and the back-button panel is drawn on top.
	    if(backbuttonpress)
	    {
	    	paint.setColor(Color.BLACK);
	    	paint.setAlpha(150);
	    	c.drawRect(0, 0, screenW,screenH, paint);
	    	
	    	backButton.drawbutton(c);
	    }
	    
	    	// Points are added once per frame, the sum of this frame's events: 30 for a brick, 40
	    	// for the star, 50 for the extra ball.
	    	if(scored)
	    	{
	    		scoring = scoring + count;
	    		count = 0;
	    		scored = false;
	    	}
	    
	            }

	@Override
    public boolean onTouchEvent(MotionEvent event) {

    	if(isexitpage)
    	{
    	exitDialog.onTouchEvent(event);
    	}
        else if (ishomepage) {
            homePage.hometouch(event);
        }
      
        else if (isPageLevel) {
            levelPage.onTouchEvent(event);
        }
        else if (backbuttonpress) {
        	
        	// Any touch on the back-button overlay also clears isLevelFailed.
        	backButton.backtouch(event);
        	
        	isLevelFailed = false;
        }
     
        else if (isPlayingMode )
        {
           int leftmoves = 0;

           switch(event.getAction() ) {
               case MotionEvent.ACTION_DOWN:
            	   
            	    downX = (int) event.getX();
        	    	downY = (int) event.getY();
        	    	
        	    	if(isLevelFailed)
        	    	{
        	    		levelFailedScreen.onTouchDown(downX, downY);
        	    	}
        	    	
        	    	// The pause hit box covers x from 87.5% to 97.5% of the width and y from 0.9%
        	    	// to 6.9% of the height; on 720x1280 that is x 630 to 702 and y 11 to 87,
        	    	// matching where the pause image is drawn.
        	    	pauserect1 = new Rect((int) (screenW*0.875),(int) (screenH*0.009),(int) (screenW*0.875)+(int) (screenW*0.1), (int) (screenH*0.009)+(int) (screenH*0.06));
        	    	if(pauserect1.contains(downX, downY))
        	    	{
        	    			isPauseBtnPressed = true;
        	    			// Pressing pause also sets backbuttonpress, which freezes slider
        	    			// movement and makes later touches go to the back-button overlay.
        	    			backbuttonpress = true;
        	    	}
            	    if(islevelCompleted)
            	    {
            	    	levelCompleteHandler.onTouchDown(downX, downY);
            	    }
            	    
            	    // downclick stays set until resetGameLevel, and it enables the slider sound in
            	    // gamePlay.
            	    downclick = true;
        	    	
            	    if(!islevelCompleted && !isLevelFailed)
            	    {
        	    	if(leftmoves > 0)
            		{
        	    		if(!backbuttonpress)
        	            {
        	    			// Converts the touch point to a grid cell by removing the top margin
        	    			// and left inset and dividing by the cell size.
        	    			downcurrent_row = (int)( ( downY - (topgap + (int)(screenH*0.01621)) )/Image_store.matblockheight);
                	    	downcurrent_col = (int)( ( downX - (int)(screenW*0.025) )/Image_store.matblockwidth);
        	    		}
            		}
            	    }
               break;

               case MotionEvent.ACTION_UP:
           
            	   upX = (int) event.getX();
        	    	upY = (int) event.getY();
        	    	
        	    	pauserect1 = new Rect((int) (screenW*0.875),(int) (screenH*0.009),(int) (screenW*0.875)+(int) (screenW*0.1), (int) (screenH*0.009)+(int) (screenH*0.06));
        	    	

            	   if(isPauseBtnPressed)
            	   {
            	   isPauseBtnPressed = false;
            	   }
        	    
        	    if(islevelCompleted)
        	    {
        	    	// The completion screen may set goToNextLevel on release, and the next level
        	    	// is then loaded right away on this touch thread.
        	    	levelCompleteHandler.onTouchUp(upX, upY);
        	    	
        	    	    if(goToNextLevel)
        	    	    {
        	    	    	goToNextLevel = false;
        	    	    	nextLevel();
        	    	    }
        	    }
        	    else if (isLevelFailed) {

					levelFailedScreen.onTouchUp(upX, upY);

				}

            		   // Every release clears the stored touch points and the brick sound counter.
            		   reset();
                  
               break;

               case MotionEvent.ACTION_MOVE:
            	    movex = (int) event.getX();
       	    	movey = (int) event.getY();
                
       	    	 if(!islevelCompleted && !isLevelFailed)
         	    {
       	    	if (!backbuttonpress) 
       	    	{
       	    		// A new x is accepted only when it lies between 0 and screenW minus the slider
       	    		// width, so the unwidened slider stays on screen; positions outside that band
       	    		// are ignored.
       	    		if(movex < screenW - Image_store.slider.getWidth() && movex > 0)
       	    			sliderX = movex;
       	    	}
       	    	 }
                   
               break;
           }
        }   
        
        return true;
        
    }

    private void reset()
    {
      downX=0; downY=0; upX=0; upY=0;
    
    bricksound = 0;
    }
   	
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // stop the thread and wait for it to finish
        boolean retry = true;
        thread.setRunning(false);
        // join is retried after each interruption until the game thread has actually ended, so the
        // surface is never released while the thread may still draw.
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }
    
    /**
     * Loads the grid for levelno, adds a ball near the slider at 80% height and turns each cell
     * with value 1 to 4 into a brick of that strength. Level 46 wraps round to level 1.
     */
    public void gameLevel()
	{
    	
    	if(levelno == 46)
	 	{
    		levelno = 1;
	 	}

		levelMatrixLoader.levelMatrix((short) levelno);
		gameBall = new Ball((int)(ballX + (Image_store.slider.getWidth()/2)),(int)(0.80*screenH),(int)(0.015*screenH));
		ballist.add(gameBall);

			for (int row = 0; row < row_count; row++)
			{

				for (int col = 0; col < col_count; col++)
				{

					tempGameMatrix[row][col] = mainGameMatrix[row][col];

					// Cell spacing on 720x1280 is about 58.3 pixels across and 25.8 down, so row
					// 3, column 2 lands at about x 146, y 205 once leftgap and topgap are added.
					left = (float) (col * 0.0104166666666667 * screenH + (float) (col * screenW * 0.0625));

					top = (float) (row * 0.0025 * screenW + (float) (row * screenH * 0.01875));

					if (tempGameMatrix[row][col] == 1)
					{
						Bricks brick = new Bricks(
								(int) (leftgap+left),
								(int) (topgap+top),
								tempGameMatrix[row][col],false);
						bricklist.add(brick);
					}

					if (tempGameMatrix[row][col] == 2)
					{

						Bricks brick = new Bricks(

								(int) (leftgap+left), 
								(int) (topgap+top), 
								tempGameMatrix[row][col],false);
						bricklist.add(brick);
					}

					if (tempGameMatrix[row][col] == 3)
					{

						Bricks brick = new Bricks(

								(int) (leftgap+left), 
								(int) (topgap+top), 
								tempGameMatrix[row][col],false);
						bricklist.add(brick);
					}

					if (tempGameMatrix[row][col] == 4)
					{

						Bricks brick = new Bricks(

								(int) (leftgap+left), 
								(int) (topgap+top), 
								tempGameMatrix[row][col],false);
						bricklist.add(brick);
					}
					
				}

			}
		
	}
	
	/**
	 * Moves to the next level and raises MainActivity.gameLevel by one when the new number passes
	 * it; levlnext keeps a running sum of every level number reached.
	 */
	public void nextLevel()
	{
		
		levelno++;
		levlnext = levlnext + levelno;

		if (levelno > MainActivity.gameLevel)
		{
			MainActivity.gameLevel = MainActivity.gameLevel + 1;
		}
		gameLevel();
	}
	
	/**
	 * Clears all balls and bricks, rebuilds the current level and returns the slider, power-ups,
	 * score and result flags to their starting values, including the once-per-screen sound
	 * counters.
	 */
	private void resetGameLevel()
	{
		ballist.clear();
		bricklist.clear();
		
		gameLevel();
		
	 	bricksound = 0;

		ballX = 0;
		ballY = 0;
		
		powerFalling = false;
	
        powertop = 0;
        
		starTop = 0;
        
		starFalling = false;

        sliderGrowth = 0;
        powerFalling = false;
        downclick = false;

		sliderX = 0;
		
        scoring = 0;
        
		istouchdown = true;
		
		islevelCompleted = false;
		isLevelFailed = false;
		
		levelfailedsound = 0;
		
	    levelcompletesound = 0;
	}

    public void cleanUp()
    {
        // Mode flags are switched under the surface holder's lock so that they change all at once
        // between two draws.
        synchronized (mSurfaceHolder)
        {
            isPlayingMode = false;
            ishomepage = true;           
        }
    }

    /**
     * Only asks the thread to stop; unlike surfaceDestroyed it does not wait for it to finish.
     */
    public void shutdown() {
        thread.setRunning(false);
    }
    public void startup() {
        // startup always builds a fresh thread, because the one stopped by shutdown cannot be
        // started again.
        thread = new GameThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();

    }

    // sound is off in silent and vibrate mode, on in normal mode
    private void sound_ini() {

        if(MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
        {
        	soundoff = true;
        } 
        
         if(MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
        {
           	soundoff = true;
          }
      if(MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
        	soundoff = false;
        }
    }

   /**
    * Draws the level and score in the header, each string twice at the same spot: once as a white
    * outline and once filled with the second paint, giving outlined text. Labels sit at 8% and 45%
    * of the width, values at 24.5% and 62%, all on a baseline at 5% of the height.
    */
   public void drawscore(Canvas c,int level,int score)
   {
	   Paint stpaint = new Paint();
	   Paint mpaint = new Paint();
 	   stpaint.setTextSize(screenH*0.0375F);
 	   stpaint.setAntiAlias(true);
 	   stpaint.setSubpixelText(true);
 	   stpaint.setTypeface(MainActivity.gameFont);
       stpaint.setStyle(Paint.Style.STROKE);
       stpaint.setStrokeWidth(2);
       stpaint.setColor(Color.WHITE);
       
       mpaint.setTextSize(screenH*0.0375F);
       mpaint.setTypeface(MainActivity.gameFont);
       mpaint.setAntiAlias(true);
       mpaint.setSubpixelText(true);
      
       c.drawText(ctx.getString(R.string.Level),(int) (screenW*0.08),(int) (screenH*0.05), stpaint);
       c.drawText(ctx.getString(R.string.Level),(int) (screenW*0.08),(int) (screenH*0.05), mpaint);
	   c.drawText("  "+level,(int) (screenW*0.245),(int) (screenH*0.05), stpaint);
	   c.drawText("  "+level,(int) (screenW*0.245),(int) (screenH*0.05), mpaint);
	    
	    c.drawText(ctx.getString(R.string.score),(int) (screenW*0.45),(int) (screenH*0.05), stpaint);
        c.drawText(ctx.getString(R.string.score),(int) (screenW*0.45),(int) (screenH*0.05), mpaint);
        c.drawText("  "+score,(int) (screenW*0.62),(int) (screenH*0.05), stpaint);
	   c.drawText("  "+score,(int) (screenW*0.62),(int) (screenH*0.05), mpaint);
	   
	    stpaint.setTextSize(screenH*0.0375F);
	 	   stpaint.setAntiAlias(true);
	 	   stpaint.setSubpixelText(true);
	 	   stpaint.setTypeface(MainActivity.gameFont);
	       stpaint.setStyle(Paint.Style.STROKE);
	       stpaint.setStrokeWidth(2);
	       stpaint.setColor(Color.WHITE);
	       
	       mpaint.setTextSize(screenH*0.0375F);
	       mpaint.setTypeface(MainActivity.gameFont);
	       mpaint.setAntiAlias(true);
	       mpaint.setSubpixelText(true);
   }
    
    /**
     * Draws the final score centred on half the measured width of the score label, at 63% and 69%
     * of the screen height, first in blue and then in yellow with outline paints at text size 25.
     */
    public void final_score(Canvas c,int fscore)
    {
    	blueTextPaint.setColor(Color.BLUE);
    	blueTextPaint.setTextSize(25);
    	blueTextPaint.setAntiAlias(true);
    	blueTextPaint.setSubpixelText(true);
    	blueTextPaint.setStyle(Paint.Style.STROKE);
        blueTextPaint.setStrokeWidth(2);
        c.drawText( ctx.getString(R.string.score),(float) (screenW*0.5-(blueTextPaint.measureText( ctx.getString(R.string.score))*.5)), (float) (screenH*0.63),blueTextPaint);
    	c.drawText( ":"+ fscore,(float) (screenW*0.5-(blueTextPaint.measureText( ctx.getString(R.string.score))*.5)), (float) (screenH*0.69),blueTextPaint);

        yellowTextPaint.setColor(Color.YELLOW);
    	yellowTextPaint.setTextSize(25);
    	yellowTextPaint.setAntiAlias(true);
    	yellowTextPaint.setSubpixelText(true);
    	yellowTextPaint.setStyle(Paint.Style.STROKE);
        yellowTextPaint.setStrokeWidth(2);
        c.drawText( ctx.getString(R.string.score),(float) (screenW*0.5-(blueTextPaint.measureText( ctx.getString(R.string.score))*.5)), (float) (screenH*0.63),yellowTextPaint);
    	c.drawText( ":"+ fscore,(float) (screenW*0.5-(yellowTextPaint.measureText( ctx.getString(R.string.score))*.5)), (float) (screenH*0.69),yellowTextPaint);

    }
    
}
