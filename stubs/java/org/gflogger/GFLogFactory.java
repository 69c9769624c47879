// Stand-in for the gflogger library (garbage-free logging), which no registry serves: only the members this project calls.
// Each committed entry is handed on to SLF4J at its level; it needs no configuration.
package org.gflogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.function.BiConsumer;

public final class GFLogFactory {
    private GFLogFactory() {
    }

    public static GFLog getLog(Class<?> clazz) {
        Logger logger = LoggerFactory.getLogger(clazz);
        return new GFLog() {
            @Override
            public GFLogEntry error() {
                // Each enabled call builds a new Entry with its own StringBuilder, and commit
                // hands the finished string to SLF4J, so this stub allocates on every message,
                // unlike gflogger, whose point is logging without garbage.
                return logger.isErrorEnabled() ? new Entry(Logger::error, logger) : Entry.OFF;
            }

            @Override
            public GFLogEntry warn() {
                return logger.isWarnEnabled() ? new Entry(Logger::warn, logger) : Entry.OFF;
            }

            @Override
            public GFLogEntry info() {
                return logger.isInfoEnabled() ? new Entry(Logger::info, logger) : Entry.OFF;
            }

            @Override
            public GFLogEntry debug() {
                return logger.isDebugEnabled() ? new Entry(Logger::debug, logger) : Entry.OFF;
            }

            @Override
            public boolean isDebugEnabled() {
                return logger.isDebugEnabled();
            }
        };
    }

    private static final class Entry implements GFLogEntry {
        static final Entry OFF = new Entry(null, null);

        private final BiConsumer<Logger, String> level;
        private final Logger logger;
        private final StringBuilder text = new StringBuilder();

        Entry(BiConsumer<Logger, String> level, Logger logger) {
            this.level = level;
            this.logger = logger;
        }

        private GFLogEntry add(Object value) {
            if (level != null) {
                text.append(value);
            }
            return this;
        }

        @Override
        public GFLogEntry append(CharSequence value) {
            return add(value);
        }

        @Override
        public GFLogEntry append(char value) {
            return add(value);
        }

        @Override
        public GFLogEntry append(int value) {
            return add(value);
        }

        @Override
        public GFLogEntry append(long value) {
            return add(value);
        }

        @Override
        public GFLogEntry append(boolean value) {
            return add(value);
        }

        @Override
        public GFLogEntry append(double value, int precision) {
            return add(String.format("%." + precision + "f", value));
        }

        @Override
        public GFLogEntry append(Throwable value) {
            return add(value == null ? null : value.getClass().getName() + ": " + value.getMessage());
        }

        @Override
        public GFLogEntry append(Loggable value) {
            if (level != null && value != null) {
                value.appendTo(this);
                return this;
            }
            return add(null);
        }

        @Override
        public GFLogEntry append(Object value) {
            return add(value);
        }

        @Override
        public void commit() {
            if (level != null) {
                level.accept(logger, text.toString());
            }
        }
    }
}
