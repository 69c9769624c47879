// Stand-in for the gflogger library (garbage-free logging), which no registry serves: only the members this project calls.
package org.gflogger;

public interface GFLogEntry {
    GFLogEntry append(CharSequence value);

    GFLogEntry append(char value);

    GFLogEntry append(int value);

    GFLogEntry append(long value);

    GFLogEntry append(boolean value);

    GFLogEntry append(double value, int precision);

    GFLogEntry append(Throwable value);

    GFLogEntry append(Loggable value);

    GFLogEntry append(Object value);

    void commit();
}
