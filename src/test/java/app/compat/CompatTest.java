/*
 * Checks the compatibility helpers against real platform objects under Robolectric. Credential
 * outcomes are unpacked from intent extras, rounded corners, translation requests and playback
 * metrics are read or written through API wrappers, and empty strings are turned into null.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.credentials.Credential;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import compat.CompatHelper;
import credentialerror.CredentialError;
import credentialresponse.CredentialResult;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void credentialIntentsGiveTheErrorOrTheCredential() {
        // The exception goes under the platform's GET_CREDENTIAL_EXCEPTION extra key, and its type
        // and message are copied into the returned CredentialError.
        Intent failed = new Intent().putExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
                new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "none saved"));
        CredentialError error = CompatHelper.getCredentialExceptionFromIntent(failed);
        assertEquals(GetCredentialException.TYPE_NO_CREDENTIAL, error.getType());
        assertEquals("none saved", error.getMessage());

        Bundle data = new Bundle();
        data.putString("id", "u1");
        // A response under the GET_CREDENTIAL_RESPONSE key is unwrapped to its credential, and the
        // credential's type and data bundle are kept.
        Intent answered = new Intent().putExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
                new GetCredentialResponse(new Credential("password", data)));
        CredentialResult result = CompatHelper.getCredentialResponseFromIntent(answered);
        assertEquals("password", result.getCredential().getType());
        assertEquals("u1", result.getCredential().getData().getString("id"));

        // An intent without the extra makes both helpers return null instead of throwing.
        assertNull(CompatHelper.getCredentialExceptionFromIntent(new Intent()));
        assertNull(CompatHelper.getCredentialResponseFromIntent(new Intent()));
    }

    @Test
    public void apiHelpersReadAndWriteTheirPlatformValues() {
        RoundedCorner corner = new RoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT, 8, 10, 20);
        WindowInsets insets = new WindowInsets.Builder().setRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT, corner).build();
        // Only the bottom-left corner was set, so the bottom-right getter returns null.
        assertEquals(corner, ApiCompatHelper.getBottomLeftCorner(insets));
        assertNull(ApiCompatHelper.getBottomRightCorner(insets));

        // The builder is keyed by the autofill id and the long passed in.
        ViewTranslationRequest.Builder builder = ApiCompatHelper.createTranslationRequest(new AutofillId(5), 3L);
        TranslationRequestValue text = TranslationRequestValue.forText("hello");
        ApiCompatHelper.setTextValue(builder, text);
        // setTextValue stores the value under the "android:text" key, so the built request returns
        // the very same instance.
        assertSame(text, builder.build().getValue("android:text"));

        // withPlayerVersion sets "1.4.0" and returns the builder, so build can be chained.
        assertEquals("1.4.0", ApiCompatHelper.withPlayerVersion(new PlaybackMetrics.Builder()).build().getPlayerVersion());
    }

    @Test
    public void nullIfEmptyDropsOnlyEmptyStrings() {
        // Only an empty string or null becomes null; a single space is kept as it is.
        assertNull(PlaceholderUtils.nullIfEmpty(""));
        assertNull(PlaceholderUtils.nullIfEmpty(null));
        assertEquals(" ", PlaceholderUtils.nullIfEmpty(" "));
    }
}
