package e9

/**
 * A successful result that carries the handler to call should it arrive after cancellation
 * (kotlinx.coroutines' CompletedWithCancellation); AppUtils.wrapResult builds it.
 */
data class k_2(@JvmField val result: Any?, @JvmField val onCancellation: (Throwable) -> Unit)
