/*
 * Hosts the game on a SurfaceView. It loads fonts, shared bitmaps and sounds, builds one object
 * per screen, and routes drawing and touch input to whichever screen its static boolean flags
 * select. onDraw and onTouchEvent test the flags in the same fixed order and act on the first true
 * one, so if several are set, the earliest wins. Other classes read the static bitmaps, typefaces,
 * paint, and the width and height taken from the display. A GameThread is started when the surface
 * is created, and stopped and joined when it is destroyed.
 */
package ci.petescape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import utility.SoundManager;
import utility.SplashScreen;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback {

	private GameThread thread;
	static float width, height, lwidth, lheight;
	public static Context newcontext;

	

	/**
	 * The app starts on the splash screen. Touch handling has no splash branch, so touches made
	 * while only this flag is set reach no screen.
	 */
	public static boolean Splash_Screen = true;
	
	
	public static boolean mainmenu = false;

	public static boolean gamelabel = false;

	public static boolean gameplay = false;

	public static boolean winpage = false;

	public static boolean losepage = false;

	public static boolean helppage = false;

	public static boolean aboutpage = false;
	
	public GameCanvas(Context context, AttributeSet attrs) {

		super(context, attrs);

		// Registering this callback is what makes surfaceCreated and surfaceDestroyed start and
		// stop the GameThread.
		getHolder().addCallback(this);
		setFocusable(true);
		
		newcontext = context;
		System.out.println("context is "+newcontext);
		
		
		paint = new Paint();
		
		
		// Both typefaces must exist before the screen objects are built, because GameLabel and
		// About copy type1 into their paints in their constructors.
		type = Typeface.createFromAsset(context.getAssets(), "BackIssuesBB_reg.otf");
		
		type1 = Typeface.createFromAsset(context.getAssets(), "CEVICHEONE-REGULAR.TTF");
		paint.setTypeface(type);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		// Width and height are the full display in pixels. They must be set before bitmapInit and
		// the screen constructors, which scale bitmaps and lay out text from them.
		width = dm.widthPixels;
		height = dm.heightPixels;
		
		bitmapInit();
		mainMenu = new MainMenu(width,height);
		gameLabel = new GameLabel();
		gamePlay = new GamePlay();
		winScreen = new Win();
		loseScreen = new Lose();
		helpScreen = new Help(width,height);
		aboutScreen = new About(width,height);
		SoundManager.getInstance();
		SoundManager.initSounds(context);
		SoundManager.loadSounds();
		splashscreen = new SplashScreen(context,width,height);
		ci_3 = BitmapFactory.decodeResource(getResources(),R.drawable.conq );

		

	}

	
	public static Bitmap Bg, Bg1, Bg2, Bg6, Lose, stage, label, label1,label2, label3,help,Abg,Label_Lock,
			play, about, morebtn, lock, exit, youlose, youwin, home,retry,next,nxt,back,topadd;

	public static Bitmap flat_button,glow_button;

	public static Bitmap hand;

	public static Bitmap setting;

	public static Bitmap select;

	public static Bitmap more;

	public static Bitmap spriteimg;
	
	public static Bitmap aboutbg;
	
	public static Bitmap movebtn;

	// Function to draw all the bitmaps
	@Override
	public void onDraw(Canvas canvas) {

		// Any exception thrown while drawing is caught and dropped, so a failing screen leaves
		// that frame partly drawn instead of propagating to the caller.
		try {
			
			// Splash_Screen is tested first, so while set it hides every other screen. Each other
			// branch also sets which banner ads are visible for its screen through
			// MainActivity.adservice.
			if(Splash_Screen){
				
				splashscreen.SplashCanvas(canvas, width, height);
				
			}else if (mainmenu) {
				MainActivity.adservice.isTopAdVisible(false);
				MainActivity.adservice.isBottomAdVisible(true);
				mainMenu.draw(canvas);

			} else if (gamelabel) {
				MainActivity.adservice.isTopAdVisible(true);
				MainActivity.adservice.isBottomAdVisible(true);
				gameLabel.draw(canvas);

			} else if (gameplay) {
				MainActivity.adservice.isTopAdVisible(true);
				MainActivity.adservice.isBottomAdVisible(false);
				gamePlay.draw(canvas);

			} else if (winpage) {
				MainActivity.adservice.isTopAdVisible(true);
				MainActivity.adservice.isBottomAdVisible(true);
				winScreen.draw(canvas);

			} else if (losepage) {
				MainActivity.adservice.isTopAdVisible(true);
				MainActivity.adservice.isBottomAdVisible(true);
				loseScreen.draw(canvas);

			}
			else if(helppage){
				MainActivity.adservice.isTopAdVisible(false);
				MainActivity.adservice.isBottomAdVisible(true);
				helpScreen.draw(canvas);
			}
			else if(aboutpage){
				MainActivity.adservice.isTopAdVisible(false);
				MainActivity.adservice.isBottomAdVisible(true);
				aboutScreen.draw(canvas);
			}
		} catch (Exception e) {
		}

	}

	
	static Paint paint;

	MainMenu mainMenu;
	GameLabel gameLabel;
	GamePlay gamePlay;
	Win winScreen;
	Lose loseScreen;
	Help helpScreen;
	About aboutScreen;
	public static Bitmap ci_3;

	
	SplashScreen splashscreen;
	static Typeface type,type1,type2;
	
	// Function to check the touch event and according change the current
	// screens
	@Override
	public synchronized boolean onTouchEvent(MotionEvent ms) {
		
			// The method is synchronized on this view, so one touch dispatch finishes before
			// another call on the same view begins.
			if (mainmenu) {
				mainMenu.onTouchEvent(ms);

			} else if (gamelabel) {
				gameLabel.onTouchEvent(ms);

			} else if (gameplay) {
				gamePlay.onTouchEvent(ms);

			} else if (winpage) {
				winScreen.onTouchEvent(ms);

			} else if (losepage) {
				loseScreen.onTouchEvent(ms);

			} else if (helppage) {
				helpScreen.onTouchEvent(ms);

			} else if (aboutpage) {
				aboutScreen.onTouchEvent(ms);

			}
		
			// Returning true consumes every event, so Android keeps delivering the rest of each
			// gesture, including ACTION_UP, to this view.
			return true;
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made on every surface creation, because a Java thread that has ended
		// cannot be started again.
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;

		thread.setRunning(false);

		// join is retried after each interruption, so this method returns only after the thread
		// has ended.
		while (retry) {
			try {
				thread.join();

				retry = false;

			} catch (InterruptedException e) {
			}
		}
	}

	// Function to initialize the Bitmaps
	public void bitmapInit() {
		Bg = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg);
		Bg1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg1);
		Bg2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgnew);
		// Bg2 is stretched to the display here, while Bg1 is stretched at draw time by
		// GameLabel.draw.
		Bg2 = Bitmap.createScaledBitmap(Bg2, (int) width, (int) height, true);
		
		play = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.playbt);
		// Menu buttons take both sides from the width, so their shape does not change with screen
		// height. On a 1280-wide display they are 230 by 192 pixels.
		play = Bitmap.createScaledBitmap(play, (int) (width * .18),
				(int) (width * .15), true);

		about = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.about_us);
		about = Bitmap.createScaledBitmap(about, (int) (width * .18),
				(int) (width * .15), true);

		help = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.help);
		help = Bitmap.createScaledBitmap(help, (int) (width * .18),
				(int) (width * .15), true);

		morebtn = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.more_game);
		morebtn = Bitmap.createScaledBitmap(morebtn, (int) (width * .18),
				(int) (width * .15), true);
		
		block = new Bitmap[7];
		block[0] = BitmapFactory.decodeResource(this.getResources(),R.drawable.bubble);
		block[1] = BitmapFactory.decodeResource(this.getResources(),R.drawable.orange);
		block[2] = BitmapFactory.decodeResource(this.getResources(),R.drawable.pink);
		block[3] = BitmapFactory.decodeResource(this.getResources(),R.drawable.lgray);
		block[4] = BitmapFactory.decodeResource(this.getResources(),R.drawable.yellow);
		block[5] = BitmapFactory.decodeResource(this.getResources(),R.drawable.cyan);
		block[6] = BitmapFactory.decodeResource(this.getResources(),R.drawable.white);
		

		label = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.label);
		// Level labels scale with both axes, so on 1280x720 each is 128 by 108 pixels. lwidth and
		// lheight below record that size for GameLabel's grid layout and hit tests.
		label = Bitmap.createScaledBitmap(label, (int) (width * .1),
				(int) (height * .15), true);
		
		label1 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.label);
		label1 = Bitmap.createScaledBitmap(label1, (int) (width * .1),
				(int) (height * .15), true);
		label2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.label4);
		label2 = Bitmap.createScaledBitmap(label2, (int) (width * .1),
				(int) (height * .15), true);
		label3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.label3);
		label3 = Bitmap.createScaledBitmap(label3, (int) (width * .1),
				(int) (height * .15), true);
		lwidth = label.getWidth();
		lheight = label.getHeight();

		
		Label_Lock = BitmapFactory
				.decodeResource(this.getResources(),R.drawable.label_lock);
		Label_Lock = Bitmap.createScaledBitmap(Label_Lock, (int) (width *.125),
				(int) (height * .1), true);
		
		youwin = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.win);
		youlose = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.lose);


		home = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.home_button);
		
		retry = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.retry_button);
		
		next = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.next_button);
		nxt = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.next);
		back = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.back);
		
		topadd = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.topadd);
		
		
		aboutbg = BitmapFactory.decodeResource(this.getResources(),R.drawable.abg);
		
		movebtn = BitmapFactory.decodeResource(this.getResources(),R.drawable.movebutton);
		// The move button is a square of 4% of the width: 51 pixels on a 1280-wide display.
		movebtn = Bitmap.createScaledBitmap(movebtn, (int) (width * .04),
				(int) (width * .04), true);

	}
	static Bitmap[]block;
	static Bitmap[]blocksprite;
}
