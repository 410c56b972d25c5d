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
        MeasuringScope scope = (MeasuringScope) obj;
        MeasurableNode measurable = (MeasurableNode) obj2;
        SizeConstraints constraints = (SizeConstraints) obj3;

        PlacedItem item = measurable.measure(constraints.packed);

        // width in the high 32 bits, height in the low 32 bits
        long packedSize;

        if (scope.isLookahead()) {
            final Object state = source.current.getValue();

            // During lookahead, when the filter rejects the current state, the reported size is
            // 0x0, but the placement is still built from the measured item.
            if ((Boolean) filter.invoke(state)) {
                // The mask keeps a negative height from sign-extending into the width bits; width
                // 3, height 5 gives 0x0000000300000005.
                packedSize = (long) item.width << 32 | item.height & 0xffffffffL;
            } else {
                packedSize = 0L;
            }
        } else {
            packedSize = (long) item.width << 32 | item.height & 0xffffffffL;
        }

        // Splits packedSize back into width and height.
        final int width = (int) (packedSize >> 32);
        final int height = (int) (0xffffffffL & packedSize);
        final PlacementLambda placement = new PlacementLambda(item, 3);

        return scope.placeResult(width, height, MapsKt.emptyMap(), placement);
    }
}
