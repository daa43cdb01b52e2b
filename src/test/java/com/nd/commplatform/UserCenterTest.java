package com.nd.commplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.controlcenter.UtilControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserCenterTest {
	@Test
	public void probe() throws Exception {
		long t = System.currentTimeMillis();
		AppFixture app = AppFixture.start();
		System.err.println("PROBE start " + (System.currentTimeMillis() - t));
		UtilControlView.startControlCenter(app.activity, 0, 5, null);
		Intent i = shadowOf(app.activity).getNextStartedActivity();
		Activity a = Robolectric.buildActivity(SNSControlCenterActivity.class, i).setup().get();
		View v = a.findViewById(a.getResources().getIdentifier("nd_more_more_info", "id", a.getPackageName()));
		System.err.println("PROBE " + v + " shown " + (v == null ? null : v.isShown()));
		v.performClick();
		AppFixture.waitFor(() -> { return null; });
	}
}
