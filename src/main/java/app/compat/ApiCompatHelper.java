/*
 * Gathers thin static wrappers around single Android platform calls for playback metrics, package
 * checksums, window rounded corners and view translation, so each call sits behind one named
 * method. The methods keep no state and can be called in any order.
 */
package app.compat;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import com.google.android.gms.internal.ads.n5;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiCompatHelper {
	public static void prepare() {
	}
	
	public static void warmUp() {
	}
	
	/**
	 * Stamps the builder with a fixed player version string and returns that same builder so calls
	 * can keep chaining.
	 */
	public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
		return builder.setPlayerVersion("1.4.0");
	}
	
	// Requests the SHA-256 checksum of the whole package.
	public static void requestPackageChecksums(
			PackageManager pm,
			String packageName,
			ArrayList sources,
			n5 listener)
			throws PackageManager.NameNotFoundException, CertificateEncodingException {

		// The false argument leaves split APKs out, so only the base package is checksummed;
		// results arrive later through the listener rather than as a return value.
		pm.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256,
				sources, listener);
	}
	
	/**
	 * The platform returns null when the display has no rounded corner at this position, so
	 * callers must handle a null result.
	 */
	public static RoundedCorner getBottomLeftCorner(WindowInsets insets) {
		return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
	}
	
	public static RoundedCorner getBottomRightCorner(WindowInsets insets) {
		return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
	}
	
	public static void setTextValue(ViewTranslationRequest.Builder requestBuilder, TranslationRequestValue value) {
		// Uses the same text key that getTextValue reads, so a value set here is found under that
		// key in the matching response.
		requestBuilder.setValue("android:text", value);
	}
	
	public static TranslationResponseValue getTextValue(ViewTranslationResponse response) {
		return response.getValue("android:text");
	}
	
	public static ViewTranslationRequest.Builder createTranslationRequest(AutofillId id, long sessionId) {
		return new ViewTranslationRequest.Builder(id, sessionId);
	}
}
