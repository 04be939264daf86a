/*
 * Runs the app's launcher activity against local servers and takes the payment screen it starts.
 * It waits until the payment form is visible, then prints the title, the pay button text, the form
 * mode, the card holder and the country. Finally it draws the whole window into a PNG file. The
 * drawing needs native graphics mode, because only then does a Canvas produce real pixels under
 * Robolectric.
 */
package com.quicklist.apps;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltavio.core.ActJaltavioPay;
import com.jaltavio.core.TestServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import localserver.MerchantSettings;

/**
 * The README's start command: the launcher under Robolectric against the local stand-in servers.
 * Prints what the payment screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        TestServers servers = new TestServers(new MerchantSettings("#0A7E5A", "", "0"));
        // Setting up MainActivity only records the payment screen's intent, since Robolectric
        // doesn't launch started activities itself; the next statement builds ActJaltavioPay from
        // that recorded intent.
        Robolectric.buildActivity(MainActivity.class).setup();
        ActJaltavioPay screen = Robolectric.buildActivity(ActJaltavioPay.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View form = screen.findViewById(R.id.view_pay);
        // Polls until the form is shown, for about five seconds at most.
        TestServers.await(() -> form.getVisibility() == View.VISIBLE);

        System.out.println("Title:      " + ((TextView) screen.findViewById(R.id.titleTextView)).getText());
        System.out.println("Pay button: " + ((Button) screen.findViewById(R.id.btn_pay)).getText());
        // A visible newCardScrollView is reported as the new-card form; anything else is reported
        // as saved cards.
        System.out.println("Form:       " + (screen.findViewById(R.id.newCardScrollView).getVisibility() == View.VISIBLE
                ? "new card" : "saved cards") + ", holder " + ((TextView) screen.findViewById(R.id.edt_f_name)).getText()
                + ", country " + ((TextView) screen.findViewById(R.id.txt_cty)).getText());

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which setup() has already laid out; ARGB_8888
        // keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException; PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved:      target/screen.png");
        servers.stop();
    }
}
