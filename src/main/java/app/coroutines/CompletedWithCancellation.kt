package app.coroutines

/**
 * A successful result that carries the handler to call should it arrive after cancellation
 * (kotlinx.coroutines' CompletedWithCancellation); AppUtils.wrapResult builds it.
 */
data class CompletedWithCancellation(@JvmField val result: Any?, @JvmField val onCancellation: (Throwable) -> Unit)
