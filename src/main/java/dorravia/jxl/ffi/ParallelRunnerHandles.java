package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL parallel-runner creation and statistics helpers.
 *
 * <p>Defines downcall handles for creating and configuring resizable parallel
 * runners and collecting encoding statistics.
 */
final class ParallelRunnerHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private ParallelRunnerHandles() {
    }

    /**
     * Collect encoder statistics.
     */
    static final MethodHandle COLLECT_STATS_HANDLE = RuntimeHelper.downcallHandle(
        "JxlEncoderCollectStats", Bindings17.voidPtrPtr);

    /**
     * Bound as a function symbol, so its address can be handed to the encoder as the runner
     * function.
     */
    static final MethodHandle RESIZABLE_PARALLEL_RUNNER_HANDLE = RuntimeHelper.downcallHandle(
        "JxlResizableParallelRunner", Bindings19.intPtrPtrPtrPtrIntInt);

    /**
     * Create a new resizable parallel runner.
     */
    static final MethodHandle RESIZABLE_PARALLEL_RUNNER_CREATE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlResizableParallelRunnerCreate", Bindings20.ptrPtr);

    /**
     * Adjust the number of worker threads of a resizable parallel runner.
     */
    static final MethodHandle RESIZABLE_PARALLEL_RUNNER_SET_THREADS_HANDLE = RuntimeHelper.downcallHandle(
        "JxlResizableParallelRunnerSetThreads", Bindings21.voidPtrLong);

    /**
     * Takes two longs and returns an int thread count; no runner pointer is needed.
     */
    static final FunctionDescriptor SUGGEST_THREADS_DESCRIPTOR = FunctionDescriptor.of(
        ValueLayout.JAVA_INT, ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG);

    static final MethodHandle RESIZABLE_PARALLEL_RUNNER_SUGGEST_THREADS_HANDLE = RuntimeHelper.downcallHandle(
        "JxlResizableParallelRunnerSuggestThreads", SUGGEST_THREADS_DESCRIPTOR);

}
