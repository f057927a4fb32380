package dorravia.jxl.ffi;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Descriptors and handles for JXL parallel-runner creation and destruction helpers.
 *
 * <p>Defines downcall handles for destroying resizable parallel runners, creating and
 * destroying thread parallel runners, and querying default worker thread counts.
 */
final class ThreadRunnerHandles {

    /**
     * Holds only static handles, so it is never instantiated.
     */
    private ThreadRunnerHandles() {
    }

    /**
     * Destroy a resizable parallel runner.
     */
    static final MethodHandle RESIZABLE_PARALLEL_RUNNER_DESTROY_HANDLE = RuntimeHelper.downcallHandle(
        "JxlResizableParallelRunnerDestroy", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    /**
     * Bound as a function symbol so its address can be passed to the encoder as a runner.
     */
    static final MethodHandle THREAD_PARALLEL_RUNNER_HANDLE = RuntimeHelper.downcallHandle(
        "JxlThreadParallelRunner", Bindings19.intPtrPtrPtrPtrIntInt);

    /**
     * Reuses the get-buffer descriptor because both take a pointer and a size and return a
     * pointer.
     */
    static final MethodHandle THREAD_PARALLEL_RUNNER_CREATE_HANDLE = RuntimeHelper.downcallHandle(
        "JxlThreadParallelRunnerCreate", CmsInitBindings.POINTER_FROM_LONG_DESCRIPTOR);

    static final MethodHandle THREAD_PARALLEL_RUNNER_DESTROY_HANDLE = RuntimeHelper.downcallHandle(
        "JxlThreadParallelRunnerDestroy", CmsRunBindings.VOID_POINTER_DESCRIPTOR);

    /**
     * Takes no arguments and returns a long thread count.
     */
    static final FunctionDescriptor DEFAULT_NUM_WORKER_THREADS_DESCRIPTOR = FunctionDescriptor.of(ValueLayout.JAVA_LONG);

    static final MethodHandle THREAD_PARALLEL_RUNNER_DEFAULT_NUM_WORKER_THREADS_HANDLE = RuntimeHelper.downcallHandle(
        "JxlThreadParallelRunnerDefaultNumWorkerThreads", DEFAULT_NUM_WORKER_THREADS_DESCRIPTOR);

}
