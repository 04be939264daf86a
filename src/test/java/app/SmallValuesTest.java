/*
 * Robolectric tests of small value types. They check LocaleWrapper equality and hashing, the
 * equality and text of the image-vector and theme cache keys, and that InitStrategy asks the
 * container only for Component and then reports ready.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import Y1.e_2;
import app.container.Component;
import app.container.Container;
import app.container.InitParams;
import app.init.InitStrategy;
import app.locale.LocaleWrapper;
import ui.cache.ImageVectorEntry;
import ui.cache.ThemeKey;

@RunWith(RobolectricTestRunner.class)
public class SmallValuesTest {

    @Test
    public void localeWrappersMatchByLanguageTag() {
        LocaleWrapper us = new LocaleWrapper(Locale.forLanguageTag("en-US"));
        // forLanguageTag and the language-country constructor give equal locales, so the wrappers
        // must be equal and hash alike.
        assertEquals(us, new LocaleWrapper(new Locale("en", "US")));
        assertEquals(us.hashCode(), new LocaleWrapper(new Locale("en", "US")).hashCode());
        assertNotEquals(us, new LocaleWrapper(Locale.UK));
        assertEquals("en-US", us.toString());
    }

    @Test
    public void cacheKeysCompareAllTheirPartsAndPrintShort() {
        e_2 vector = new e_2();
        assertEquals(new ImageVectorEntry(vector, 1), new ImageVectorEntry(vector, 1));
        assertNotEquals(new ImageVectorEntry(vector, 1), new ImageVectorEntry(vector, 2));
        // A distinct e_2 instance alone makes the entries unequal.
        assertNotEquals(new ImageVectorEntry(vector, 1), new ImageVectorEntry(new e_2(), 1));

        Resources.Theme theme = RuntimeEnvironment.getApplication().getTheme();
        // The expected text embeds the theme's own toString, so it holds whatever Robolectric
        // prints for the theme.
        assertEquals("Key(theme=" + theme + ", id=7)", new ThemeKey(theme, 7).toString());
    }

    @Test
    public void initStrategyLooksUpTheComponentAndIsReady() {
        List<Class<?>> asked = new ArrayList<>();
        Container container = new Container() {
            @Override
            public <T> T get(Class<T> type) {
                asked.add(type);
                // Returning null shows that strategy.a completes without a component; asked
                // records each lookup in order.
                return null;
            }
        };
        InitStrategy strategy = new InitStrategy();
        strategy.a(container, new InitParams());
        assertEquals(List.of(Component.class), asked);
        assertTrue(strategy.a());
    }
}
