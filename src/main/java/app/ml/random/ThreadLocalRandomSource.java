/*
 * Supplies the calling thread's ThreadLocalRandom to code that asks its RandomSource for a Random.
 */
package app.ml.random;

import kotlin.jvm.internal.Intrinsics;
import random.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override // random.RandomSource
    public Random getRandom() {
        // Looked up on every call because each ThreadLocalRandom belongs to one thread and
        // shouldn't be cached and shared.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
