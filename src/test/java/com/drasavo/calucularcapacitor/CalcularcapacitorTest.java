/*
 * Robolectric tests that drive the calcularcapacitor activity as a user would and check what it
 * shows and saves. They type a three-digit code, press the convert button or Enter, and read the
 * pico, nano and micro fields. They also click the welcome, new-app and exit dialogs, checking the
 * SharedPreferences flags those write and the store links their choosers open. Each start() builds
 * a fresh activity, but Robolectric's list of shown dialogs keeps growing until the test ends.
 * Counting dialogs found by positive-button text therefore reveals whether a later start showed a
 * dialog again.
 */
package com.drasavo.calucularcapacitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalcularcapacitorTest {
	/**
	 * The exact toast text for a rejected code, line break included; it is compared whole, so any
	 * change to the wording fails the error test.
	 */
	private static final String ERROR = "The value entered is incorrect,\nPlease re-enter another value";

	/**
	 * setup() runs the activity through create, start, resume and visible, so its startup dialogs
	 * are already shown when this returns.
	 */
	private static Activity start() {
		return Robolectric.buildActivity(calcularcapacitor.class).setup().get();
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Dialogs shown so far with this positive button: "Accept" for welcome, "Don't show again" for new app or exit. */
	private static List<AlertDialog> shown(String positive) {
		List<AlertDialog> found = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Dialogs that are not AlertDialogs are skipped, and the positive button's text tells
			// the app's dialogs apart.
			if (d instanceof AlertDialog && positive.contentEquals(((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).getText())) found.add((AlertDialog) d);
		}
		return found;
	}

	private static AlertDialog last(String positive) {
		List<AlertDialog> found = shown(positive);
		// Takes the most recently shown match; if none was shown, get(-1) throws
		// IndexOutOfBoundsException.
		return found.get(found.size() - 1);
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// AlertDialog button clicks reach their listeners through a Handler message, so the main
		// looper is drained before the caller checks dialog state or preferences.
		ShadowLooper.idleMainLooper();
	}

	/** Picks a store in the chooser that is showing now and returns the link it opened. */
	private static String pick(Activity activity, int item) {
		// The newest alert dialog must be the store chooser with this title, and clickOnItem fires
		// its list listener.
		ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Download From:", chooser.getTitle().toString());
		chooser.clickOnItem(item);
		// Takes the first intent the activity started; it is null if nothing was started, and the
		// next line then throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static String[] convert(Activity activity, String code) {
		EditText field = activity.findViewById(R.id.editTxt_nomenclatura);
		field.setText(code);
		// Robolectric moves no focus by itself, so the field is made the current focus before the
		// click.
		shadowOf(activity).setCurrentFocus(field);
		activity.findViewById(R.id.imBt_nomenclatura).performClick();
		return results(activity);
	}

	private static String[] results(Activity activity) {
		return new String[] {
			((TextView) activity.findViewById(R.id.editTxt_picos)).getText().toString(),
			((TextView) activity.findViewById(R.id.editTxt_nanos)).getText().toString(),
			((TextView) activity.findViewById(R.id.editTxt_micros)).getText().toString()};
	}

	private static void assertResults(Activity activity, String code, String... expected) {
		// The code is the assertion message, so a failure names its input; the expected order is
		// pico, nano, micro.
		assertArrayEquals(code, expected, convert(activity, code));
	}

	@Test
	public void convertButtonShowsPicoNanoMicro() {
		// For 104, the digits 10 are followed by four zeros: 100000 pF, which is 100 nF and 0.1
		// µF.
		assertResults(start(), "104", "100000", "100", "0.1");
	}

	@Test
	public void enterInCodeFieldConverts() {
		Activity activity = start();
		EditText field = activity.findViewById(R.id.editTxt_nomenclatura);
		field.setText("472");
		shadowOf(activity).setCurrentFocus(field);
		// Both a down and an up event are sent, as a hardware key would send them; the field must
		// still read 472 afterwards, so Enter adds nothing to the text.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertArrayEquals(new String[] {"4700", "4.7", "0.0047"}, results(activity));
		assertEquals("472", field.getText().toString());
	}

	@Test
	public void conversionFollowsThirdAndSecondDigit() {
		Activity activity = start();
		// A third digit of 0 adds no zeros, so 22 pF becomes 0.022 nF and 0.000022 µF; 473 gives
		// 47000 pF and 106 gives ten million pF.
		assertResults(activity, "220", "22", "0.022", "0.000022");
		assertResults(activity, "100", "10", "0.01", "0.00001");
		assertResults(activity, "473", "47000", "47", "0.047");
		assertResults(activity, "106", "10000000", "10000", "10");
	}

	@Test
	public void wrongCodeShowsErrorToastAndKeepsResults() {
		Activity activity = start();
		// A valid conversion comes first, so the unchanged results after each bad code show that
		// the fields were left alone.
		convert(activity, "104");
		// The bad codes are too short, contain a non-digit inside, or start with a sign; each must
		// be rejected rather than parsed.
		for (String code : new String[] {"10", "1a4", "+14"}) {
			// Reset so the toast that is checked comes from this code and not from the previous
			// one.
			ShadowToast.reset();
			assertArrayEquals(code, new String[] {"100000", "100", "0.1"}, convert(activity, code));
			assertEquals(code, ERROR, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void welcomeAcceptIsSavedAndNotShownAgain() {
		start();
		AlertDialog welcome = last("Accept");
		assertTrue(welcome.isShowing());
		click(welcome, AlertDialog.BUTTON_POSITIVE);
		assertFalse(welcome.isShowing());
		// Accept stores true under Mensaje in FirstTime, and the second start then shows no
		// welcome, so the count stays at 1.
		assertTrue(prefs("FirstTime").getBoolean("Mensaje", false));
		start();
		assertEquals(1, shown("Accept").size());
	}

	@Test
	public void welcomeBuyOpensTwoStoreChooser() {
		Activity activity = start();
		// The welcome's neutral button opens a two-item store chooser, and item 0 links to the
		// calculatecapacitor listing.
		click(last("Accept"), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		assertEquals("https://play.google.com/store/apps/details?id=com.drasavo.calculatecapacitor", pick(activity, 0));
		// After a pick the chooser is no longer showing.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void newAppDialogReturnsUntilDontShowAgain() {
		start();
		// The negative button leaves NewAppAlert false, so the next start shows the dialog again;
		// the positive button sets it true, and a third start adds none.
		click(last("Don't show again"), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(prefs("NewApp").getBoolean("NewAppAlert", false));
		start();
		assertEquals(2, shown("Don't show again").size());
		click(last("Don't show again"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs("NewApp").getBoolean("NewAppAlert", false));
		start();
		assertEquals(2, shown("Don't show again").size());
	}

	@Test
	public void newAppChooserOpensStoreLink() {
		Activity activity = start();
		click(last("Don't show again"), AlertDialog.BUTTON_NEUTRAL);
		// This chooser lists six stores for the crazyflasher app, and item 5 opens a web URL.
		assertEquals(6, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.drasavo.crazyflasher", pick(activity, 5));
	}

	@Test
	public void storeWithoutItsAppOpensWebPage() {
		String web = "http://slideme.org/application/crazy-flasher";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web URL resolves to an activity, and checkActivities makes startActivity throw
		// for intents that resolve to nothing, so item 1 must open the web page.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
			.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity activity = start();
		click(last("Don't show again"), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(web, pick(activity, 1));
	}

	@Test
	public void backAndExitButtonShowExitDialogWhoseExitFinishes() {
		Activity activity = start();
		// Back is consumed, since dispatch returns true, and it shows the exit dialog instead of
		// finishing at once.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Calculate Capacitor PRO", shadowOf(back).getTitle().toString());
		click(back, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());
		// The neutral button finishes the activity without setting BuyAppAlert.
		assertFalse(prefs("BuyApp").getBoolean("BuyAppAlert", false));

		activity = start();
		// The on-screen exit button opens the same dialog, and the activity keeps running until a
		// button is clicked.
		activity.findViewById(R.id.imBt_atrasElectronica).performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Calculate Capacitor PRO", shadowOf(exit).getTitle().toString());
		assertFalse(activity.isFinishing());
		click(exit, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDontShowAgainFinishesAndBackThenFinishesAtOnce() {
		Activity activity = start();
		activity.findViewById(R.id.imBt_atrasElectronica).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// The positive button stores BuyAppAlert true; the next activity's back then finishes
		// directly, and the unchanged dialog count proves no exit dialog appeared.
		assertTrue(prefs("BuyApp").getBoolean("BuyAppAlert", false));
		Activity next = start();
		int dialogs = ShadowDialog.getShownDialogs().size();
		next.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(next.isFinishing());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void exitBuyOpensTwoStoreChooser() {
		Activity activity = start();
		activity.findViewById(R.id.imBt_atrasElectronica).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.drasavo.calculatecapacitor", pick(activity, 1));
		// The negative button opens the two-store chooser, and picking a store leaves the activity
		// running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void newVersionClearsSavedFlagsOnce() {
		// All three flags are preset to true, yet the first start shows both dialogs and clears
		// BuyAppAlert; after both are dismissed, a second start shows neither, so the clearing
		// happens only once.
		prefs("FirstTime").edit().putBoolean("Mensaje", true).commit();
		prefs("NewApp").edit().putBoolean("NewAppAlert", true).commit();
		prefs("BuyApp").edit().putBoolean("BuyAppAlert", true).commit();
		start();
		assertEquals(1, shown("Accept").size());
		assertEquals(1, shown("Don't show again").size());
		assertFalse(prefs("BuyApp").getBoolean("BuyAppAlert", true));
		click(last("Accept"), AlertDialog.BUTTON_POSITIVE);
		click(last("Don't show again"), AlertDialog.BUTTON_POSITIVE);
		start();
		assertEquals(1, shown("Accept").size());
		assertEquals(1, shown("Don't show again").size());
	}
}
