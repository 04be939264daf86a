/*
 * Checks the default-value factory, where an integer kind picks what invoke returns. Some kinds
 * give shared singletons for composition locals, some give enum or list serializers, some build a
 * new state object per call, and one fails because its local must be provided.
 */
package app.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.flow.FlowDefaults;
import app.flow.FlowLocals;
import app.serialization.ElementListSerializer;
import app.serialization.EnumSerializer;
import app.state.ActionHolder;
import app.textmenu.TextMenuLocals;
import app.textmenu.TextMenuState;
import app.ui.UiDefaults;
import app.values.SharedValue;

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer;

import org.junit.Test;

import unnamed.Alignment;
import unnamed.Size;
import unnamed.VerticalAlignment;

public class DefaultValueFactoryTest {

    private static Object make(int kind) {
        return new DefaultValueFactory(kind).invoke();
    }

    @Test
    public void localKeysGetTheirDefaults() {
        // Kind -3 gives the same default the flow local key holds, so both return the one
        // FlowDefaults instance.
        assertSame(FlowDefaults.instance, FlowLocals.localKey.defaultValue.invoke());
        assertSame(FlowDefaults.instance, make(-3));
        assertSame(UiDefaults.instance, make(14));
        // The text-menu local defaults to null rather than to an object.
        assertNull(TextMenuLocals.localKey.defaultValue.invoke());
        assertSame(SharedValue.instance, make(3));
        // Kind 2 yields a boxed int rather than an object instance.
        assertEquals(33554432, make(2));
        // Kind 27 has no default: invoking it throws IllegalStateException naming
        // LocalLifecycleOwner.
        try {
            make(27);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("CompositionLocal LocalLifecycleOwner not present", e.getMessage());
        }
    }

    @Test
    public void enumSerializersUseTheSerialNames() {
        EnumSerializer size = (EnumSerializer) make(25);
        // The size serializer uses lower-case serial names such as "x-small" in both directions.
        assertEquals("x-small", size.encode(Size.XSMALL));
        assertSame(Size.MEDIUM, size.decode("medium"));
        assertEquals("centered", ((EnumSerializer) make(13)).encode(VerticalAlignment.CENTERED));
        EnumSerializer alignment = (EnumSerializer) make(10);
        // Kind 10 is the same serializer instance as Alignment's companion. Decoding is
        // case-sensitive, so "RIGHT" fails with IllegalArgumentException.
        assertSame(alignment, Alignment.Companion.serializer());
        assertSame(Alignment.RIGHT, alignment.decode("right"));
        try {
            alignment.decode("RIGHT");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Kind 8 is a list serializer whose element serializer is the shared BodyEntrySerializer.
        assertSame(BodyEntrySerializer.INSTANCE, ((ElementListSerializer) make(8)).elementSerializer);
    }

    @Test
    public void buildingKindsGiveAFreshValueEachCall() {
        // Kind 15 builds a new TextMenuState with its own empty item list on every call.
        TextMenuState state = (TextMenuState) make(15);
        assertTrue(state.items.isEmpty());
        assertNotSame(state.items, ((TextMenuState) make(15)).items);
        // Two kind 17 results are never equal. Kind 26 gives an ActionHolder that is already
        // marked initialized.
        assertNotEquals(make(17), make(17));
        assertTrue(((ActionHolder) make(26)).initialized);
        // Kind 23 is called many times because its value varies, and every result must be at least
        // 65536.
        for (int i = 0; i < 100; i++) {
            assertTrue((int) make(23) >= 65536);
        }
    }
}
