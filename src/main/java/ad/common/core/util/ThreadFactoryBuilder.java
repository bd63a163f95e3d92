package ad.common.core.util;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a thread factory whose threads are named from a format holding one %d, filled with a
 * count that starts at 0.
 */
public class ThreadFactoryBuilder {

    private String nameFormat;

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
        return this;
    }

    public ThreadFactory build() {
        final String format = nameFormat;
        final ThreadFactory backing = Executors.defaultThreadFactory();
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backing.newThread(runnable);
                if (format != null) {
                    thread.setName(String.format(Locale.ROOT, format, count.getAndIncrement()));
                }
                return thread;
            }
        };
    }
}
