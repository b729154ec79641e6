/*
 * Builds Handlers for a Looper and, when the file is first loaded, a coroutine dispatcher on the
 * main looper built from one of them. With async true, asHandler returns a Handler whose messages
 * are asynchronous, that is, not held back by the looper's sync barriers. It gets that Handler
 * through reflection, because how the platform offers it depends on the API level. With async
 * false, or when the hidden constructor is absent, it returns an ordinary Handler.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any failure while building it leaves this null.
 */
private val mainDispatcher: HandlerDispatcher? =
   try {
         asHandler(
            Looper.getMainLooper(),
            true
         ).asCoroutineDispatcher()
   } catch (_: Throwable) {
      null
   }

fun asHandler(looper: Looper, async: Boolean): Handler {
   if (async) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         // From API 28 on, createAsync builds the async Handler.
         return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(
            null, looper
         ) as Handler
      }
      // Older versions use the hidden constructor with an async flag. If it is absent, a plain
      // synchronous Handler is returned.
      val constructor = try {
         Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
         )
      } catch (_: NoSuchMethodException) {
         return Handler(looper)
      }
      return constructor.newInstance(looper, null, true)
   }
   return Handler(looper)
}
