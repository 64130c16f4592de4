/*
 * Draws the main menu and routes its touches. It draws a full-screen background, then a centred
 * play button taken from a two-frame sprite sheet, then help, about and more buttons, each sized
 * to the help bitmap. Play acts on press and release: the press shows the pressed frame and the
 * release opens the gamelabel screen. Help and about switch screens as soon as they are pressed,
 * and more opens Defaultdata.defaultUrl through GameCanvas.newcontext.
 */
package ci.petescape;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import utility.Defaultdata;
import utility.SoundManager;

public class MainMenu {
	float height;
	float width;
	float imgwidth, imgheight, posxx, posyy, imgwidth1, imgheight1;
	Paint paint;
	static int framecount, framecount1;
	Rect src, src1;
	boolean playb;

	public MainMenu(float width, float height) {
		this.width = width;
		this.height = height;
		imgheight = GameCanvas.play.getHeight();
		// One frame is half the sheet width, so framecount 0 or 1 picks the left or right half.
		imgwidth = GameCanvas.play.getWidth() / 2f;
		System.out.println("imgwidth is " + imgwidth + "imgheight is "
				+ imgheight);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		framecount = 0;
	}

	public void draw(Canvas canvas) {
		Draw_Block(canvas, 0, 0, width, height, GameCanvas.Bg, paint);
		src = new Rect((int) (framecount * imgwidth), 0,
				(int) (framecount * imgwidth + imgwidth), (int) imgheight);
		// The box is centred on screen and as wide as the whole sheet, so the half-width frame is
		// drawn stretched to that width.
		RectF dest = new RectF(width / 2 - GameCanvas.play.getWidth() / 2,
				height / 2 - GameCanvas.play.getHeight() / 2, width / 2
						- GameCanvas.play.getWidth() / 2
						+ GameCanvas.play.getWidth(), height / 2
						- GameCanvas.play.getHeight() / 2
						+ GameCanvas.play.getHeight());
		canvas.drawBitmap(GameCanvas.play, src, dest, paint);
		Draw_Block(canvas, width * 0.29f, height * 0.48f, width * 0.29f
				+ GameCanvas.help.getWidth(), height * 0.48f
				+ GameCanvas.help.getHeight(), GameCanvas.help, paint);
		Draw_Block(canvas, width * 0.41f, height * 0.58f, width * 0.41f
				+ GameCanvas.help.getWidth(), height * 0.58f
				+ GameCanvas.help.getHeight(), GameCanvas.about, paint);
		Draw_Block(canvas, width * 0.53f, height * 0.48f, width * 0.53f
				+ GameCanvas.help.getWidth(), height * 0.48f
				+ GameCanvas.help.getHeight(), GameCanvas.morebtn, paint);

	}

	public void Draw_Block(Canvas canvas, float x1, float y1, float x2,
			float y2, Bitmap bitmap, Paint paint)

	{
		Rect Src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF Dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(bitmap, Src, Dst, GameCanvas.paint);

	}

	public void onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			posxx = event.getX();
			posyy = event.getY();

			// The play hit box is the same centred box as the one in draw, so the two must change
			// together.
			if (posxx >= width / 2 - GameCanvas.play.getWidth() / 2
					&& posxx <= width / 2 + GameCanvas.play.getWidth() / 2
					&& posyy >= height / 2 - GameCanvas.play.getHeight() / 2
					&& posyy <= height / 2 + GameCanvas.play.getHeight() / 2) {
				framecount = 1;
				playb = true;
				SoundManager.playSound(2, 1f);
			} else if (posxx >= width * 0.32f && posxx <= width * 0.46f
					&& posyy >= height * 0.52f && posyy <= height * 0.70f) {
				GameCanvas.mainmenu = false;
				GameCanvas.helppage = true;
				SoundManager.playSound(2, 1f);
			} else if (posxx >= width * 0.44f && posxx <= width * 0.55f
					&& posyy >= height * 0.60f && posyy <= height * 0.75f) {
				GameCanvas.mainmenu = false;
				GameCanvas.aboutpage = true;
				SoundManager.playSound(2, 1f);
			}else if (posxx >= width * 0.53f && posxx <= width * 0.66f
					&& posyy >= height * 0.48f && posyy <= height * 0.65f) {
				
				SoundManager.playSound(2, 1f);
				Intent viewIntent = new Intent(
						"android.intent.action.VIEW",
						Uri.parse(Defaultdata.defaultUrl));
				System.out.println("my Intent is "+viewIntent);
				// The static context held by GameCanvas starts the VIEW intent, because this class
				// holds no context of its own.
				GameCanvas.newcontext.startActivity(viewIntent);
			}

			break;
		case MotionEvent.ACTION_UP:
			// Only a press that began on play sets playb, so the release acts wherever the finger
			// lifts.
			if (playb) {
				GameCanvas.mainmenu = false;
				GameCanvas.gamelabel = true;
				playb = false;
				framecount = 0;

			}
			break;
		}

	}
}
