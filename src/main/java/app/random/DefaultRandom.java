package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** The platform's random numbers: the calling thread's own generator. */
public final class DefaultRandom extends RandomSource {
    public static final RandomSource instance = new DefaultRandom();

    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
