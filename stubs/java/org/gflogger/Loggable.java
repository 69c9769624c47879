// Stand-in for the gflogger library (garbage-free logging), which no registry serves: only the members this project calls.
package org.gflogger;

public interface Loggable {
    void appendTo(GFLogEntry entry);
}
