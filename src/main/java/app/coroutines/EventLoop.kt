package app.coroutines

abstract class EventLoop : CoroutineDispatcher() {
   @JvmField
   var n: Long = 0L

   @JvmField
   var o = false

   @JvmField
   var p: ArrayQueue<DispatchedTask<*>>? = null

   /**
    * shutdown runs only once the count drops to zero and a non-unconfined use was ever counted.
    */
   fun f0(unconfined: Boolean) {
      n -= g0(unconfined)
      if (n > 0L) return
      if (o) shutdown()
   }

   fun h0(task: DispatchedTask<*>) {
      val queue = p ?: ArrayQueue<DispatchedTask<*>>().also { p = it }
      val elements = queue.a
      elements[queue.c] = task
      // The mask wraps the index, so the array size must stay a power of two.
      queue.c = (queue.c + 1) and (elements.size - 1)
      if (queue.c == queue.b) {
         // ring buffer is full: double it, the oldest element moves to index 0
         val size = elements.size
         val grown = arrayOfNulls<Any>(size shl 1)
         elements.copyInto(grown, startIndex = queue.b)
         queue.a.copyInto(grown, destinationOffset = queue.a.size - queue.b, endIndex = queue.b)
         queue.a = grown
         queue.b = 0
         queue.c = size
      }
   }

   fun i0(unconfined: Boolean) {
      n += g0(unconfined)
      if (!unconfined) o = true
   }

   /**
    * True when at least one unconfined use is counted.
    */
   fun j0(): Boolean = n >= g0(true)

   fun k0(): Boolean {
      val queue = p ?: return false
      val head = queue.b
      var task: DispatchedTask<*>? = null
      if (head != queue.c) {
         val elements = queue.a
         val element = elements[head]
         // Clear the slot so the dequeued task is not kept reachable.
         elements[head] = null
         queue.b = (head + 1) and (elements.size - 1)
         task = element as DispatchedTask<*>
      }
      if (task == null) return false
      task.run()
      return true
   }

   /**
    * Unconfined uses weigh 2^32 and others 1, so the high bits count unconfined and the low bits
    * the rest. One unconfined plus two others gives 4294967298.
    */
   fun g0(unconfined: Boolean): Long = if (unconfined) 4294967296L else 1L

   open fun shutdown() {
   }
}
