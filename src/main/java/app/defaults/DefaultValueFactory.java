/*
 * Supplies a default value chosen by an integer kind fixed at construction, produced on each
 * invoke call as a Kotlin no-argument function. Some kinds yield shared singletons or serializers,
 * others build new objects on every call, and a few fail by throwing.
 */
package app.defaults;

import app.actions.IndexedAction;

import app.serialization.ElementListSerializer;
import app.serialization.EnumSerializers;

import app.values.BaseValue;
import app.values.CommonValue;
import app.values.GlobalValue;
import app.values.SharedValue;
import app.values.StandardValue;

import app.textmenu.TextMenuState;

import app.state.ActionHolder;

import app.flow.FlowDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer;

import app.random.DefaultRandom;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.UUID;

import unnamed.Alignment;
import unnamed.ItemSerializer;
import unnamed.Size;
import unnamed.VerticalAlignment;

import app.ui.UiDefaults;

/**
 * Produces the default value selected by {@code kind}.
 */
public final class DefaultValueFactory implements Function0<Object> {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 16 and 19 to 22 return null, and any kind not listed, including negative ones,
        // falls to the default branch.
        switch (kind) {
            case 0: return null;
            // The names and annotation rows are given one per Alignment constant, three of each
            // here.
            case 1: return EnumSerializers.create("Alignment", Alignment.values(), new String[]{"left", "center", "right"}, new Annotation[][]{null, null, null});
            case 2: return 33554432;
            case 3: return SharedValue.instance;
            case 4: return CommonValue.instance;
            case 5: return BaseValue.instance;
            case 6: return StandardValue.instance;
            case 7: return GlobalValue.instance;
            case 8: return new ElementListSerializer(BodyEntrySerializer.INSTANCE, 0);
            case 9: return new ElementListSerializer(ItemSerializer.instance, 0);
            // Kinds 10 and 12 return the same Alignment companion serializer.
            case 10: return Alignment.Companion.serializer();
            case 11: return Size.Companion.serializer();
            case 12: return Alignment.Companion.serializer();
            case 13: return VerticalAlignment.Companion.serializer();
            case 14: return UiDefaults.instance;
            // Each call gets a new, empty insertion-ordered map, so returned states never share
            // entries.
            case 15: return new TextMenuState(new LinkedHashMap<>());
            case 16: return null;
            // A new random UUID string is produced on every call, so repeated calls give different
            // values.
            case 17: return UUID.randomUUID().toString();
            case 18: return Unit.INSTANCE;
            case 19: return null;
            case 20: return null;
            case 21: return null;
            case 22: return null;
            case 23: {
                // Random value in [65536, 2147483648).
                // The bound plus 65536 is exactly 2^31, so the largest result is Integer.MAX_VALUE
                // and the sum never overflows.
                return DefaultRandom.instance.getRandom().nextInt(2147418112) + 65536;
            }
            // Kinds 24 and 27 have no usable default and throw instead, so invoking them fails
            // with a message naming the absent composition local.
            case 24: throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 25: return EnumSerializers.create("Size", Size.values(), new String[]{"x-small", "small", "medium"}, new Annotation[][]{null, null, null});
            case 26: {
                // The holder is initialized before it is returned, so callers never receive one
                // that skipped initialize.
                ActionHolder holder = new ActionHolder(new IndexedAction(14));
                holder.initialize();
                return holder;
            }
            case 27: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 28: return EnumSerializers.create("VerticalAlignment", VerticalAlignment.values(), new String[]{"default", "centered"}, new Annotation[][]{null, null});
            default: return FlowDefaults.instance;
        }
    }
}
