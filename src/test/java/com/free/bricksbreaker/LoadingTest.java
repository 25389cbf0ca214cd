/*
 * Checks the Loading splash in two cases. When the images load, it must open MainActivity on the
 * home screen. On a screen where loading never finishes, its dots must cycle and a timer must
 * close it without opening anything.
 */
package com.free.bricksbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingTest {

	@Test
	public void opensMainActivityOnceImagesAreLoaded() throws Exception {
		Intent next = GameHost.load();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// loadingprocess reaches 100, and the background is scaled to the screen width of 1080 px.
		assertEquals(100, Loading.loadingprocess);
		assertEquals(1080, Image_store.gamebg3.getWidth());
		GameHost host = new GameHost();
		assertEquals("home", GameHost.screenName());
		host.close();
	}

	/** On a screen too small for the images the loading never ends, so the splash stays open. */
	@Test
	@Config(qualifiers = "w8dp-h8dp-ldpi")
	public void dotsCycleAndTheTimerClosesASplashStillOpen() throws Exception {
		GameHost.freshProcess();
		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		TextView dots = loading.findViewById(R.id.tv_counter);
		StringBuilder seen = new StringBuilder().append(dots.getText());
		// The dots advance every 400 ms through one, two and three and then start over.
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			seen.append(' ').append(dots.getText());
		}
		assertEquals(". .. ... .", seen.toString());
		// After 1.2 s plus 58 s the splash is still open, and one second later it is finishing, so
		// the timer fires between 59.2 and 60.2 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
		assertFalse(loading.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(loading.isFinishing());
		assertNull(shadowOf(loading).getNextStartedActivity());
	}
}
