/*
 * Holds the state that the suspending SeriesRepository.load keeps between suspensions: a user
 * name, a flag, the last result and a state label. When resumed it stores the result and calls
 * load again with itself.
 */
package app.player2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesLoadContinuation extends ContinuationImpl {
    public String username;
    public boolean flag;
    public Object result;

    public final SeriesRepository outer;
    public int continuationState;

    public SeriesLoadContinuation(SeriesRepository seriesRepository, ContinuationImpl completion) {
        super(completion);
        this.outer = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label marks this call as a resume, so load can tell it apart
        // from a first call.
        this.continuationState |= Integer.MIN_VALUE;
        return SeriesRepository.load(this.outer, null, false, this);
    }
}
