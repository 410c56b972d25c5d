package app.fetch;

import layout.PlacedItem;
import layout.PlacementLambda;
import layout.MeasurableNode;
import layout.MeasuringScope;

import unit.SizeConstraints;
import state.StateHolder;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RangeFetcher extends Lambda implements Function3 {

    public final Function1 filter;
    public final StateHolder source;

    public RangeFetcher(Function1 filter, StateHolder source) {
        super(3);
        this.filter = filter;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasuringScope internal = (MeasuringScope) obj;
        MeasurableNode layout = (MeasurableNode) obj2;
        SizeConstraints tuple = (SizeConstraints) obj3;

        PlacedItem item = layout.measure(tuple.packed);

        // width in the high 32 bits, height in the low 32 bits
        long key;

        if (internal.isLookahead()) {
            final Object state = source.current.getValue();

            // During lookahead, when the filter rejects the current state, the reported size is
            // 0x0, but the content is still built from the measured item.
            if ((Boolean) filter.invoke(state)) {
                // The mask keeps a negative height from sign-extending into the width bits; width
                // 3, height 5 gives 0x0000000300000005.
                key = (long) item.width << 32 | item.height & 0xffffffffL;
            } else {
                key = 0L;
            }
        } else {
            key = (long) item.width << 32 | item.height & 0xffffffffL;
        }

        // Splits key back into width and height.
        final int keyInt = (int) (key >> 32);
        final int keyFract = (int) (0xffffffffL & key);
        final PlacementLambda content = new PlacementLambda(item, 3);

        return internal.placeResult(keyInt, keyFract, MapsKt.emptyMap(), content);
    }
}
