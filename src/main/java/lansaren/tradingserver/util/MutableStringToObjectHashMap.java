/*
 * Maps character-sequence keys to values so that lookups can take any CharSequence without
 * building a new key object. put stores a MutableString key as given and wraps any other sequence
 * in a new MutableString. get, containsKey and remove pass a MutableString straight to HashMap.
 * Any other argument is loaded into this thread's reusable Wrapper, whose hashCode comes from
 * MutableString.hashCode and whose equality compares characters. Such lookups therefore find a
 * stored key only when that static hash matches the stored key's own hash.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.protocol.MutableString;

import java.util.HashMap;

public class MutableStringToObjectHashMap<T> extends HashMap<CharSequence, T> {

    private static class Wrapper implements CharSequence {
        private CharSequence string;

        Wrapper() {
        }

        Wrapper use(CharSequence sequence) {
            string = sequence;
            return this;
        }

        public int length() {
            return string.length();
        }

        public char charAt(int index) {
            return string.charAt(index);
        }

        public CharSequence subSequence(int start, int end) {
            return string.subSequence(start, end);
        }

        @Override
        public int hashCode() {
            return MutableString.hashCode(string);
        }

        /**
         * HashMap calls equals on the lookup key with the stored key as argument, so a stored
         * MutableString is compared by its own equals against the wrapped sequence.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof MutableString) {
                return ((MutableString)obj).equals(string);
            } else {
                return equals((CharSequence)obj);
            }
        }

        public boolean equals(MutableString other) {
            return other != null && other.equals(string);
        }

        /**
         * Compares lengths first, then characters one by one, so two sequences with the same text
         * match whatever their classes.
         */
        public boolean equals(CharSequence other) {
            if (other == null)
                return false;

            if (string.length() != other.length())
                return false;

            for (int i = 0; i < string.length(); i++)
                if (other.charAt(i) != string.charAt(i))
                    return false;

            return true;
        }
    }

    /**
     * Each thread has one Wrapper, so threads looking up at once do not overwrite each other's
     * wrapped key; it keeps a reference to the last looked-up sequence until the next call.
     */
    private final ThreadLocal<Wrapper> threadLocalString = new ThreadLocal<Wrapper>() {
        @Override
        protected Wrapper initialValue() {
            return new Wrapper();
        }
    };

    public MutableStringToObjectHashMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public MutableStringToObjectHashMap(int initialCapacity) {
        super(initialCapacity);
    }

    public MutableStringToObjectHashMap() {
    }

    @SuppressWarnings({"SuspiciousMethodCalls"})
    @Override
    public final T get(Object key) {
        if (key instanceof MutableString)
            return super.get(key);
        else
            return get((CharSequence)key);
    }

    public final T get(MutableString key) {
        return super.get(key);
    }

    public final T get(CharSequence key) {
        return super.get(threadLocalString.get().use(key));
    }

    @Override
    public boolean containsKey(Object key) {
        if (key instanceof MutableString)
            return super.containsKey(key);
        else
            return containsKey((CharSequence)key);
    }

    public boolean containsKey(MutableString key) {
        return super.containsKey(key);
    }

    public boolean containsKey(CharSequence key) {
        return super.containsKey(threadLocalString.get().use(key));
    }

    @Override
    public T remove(Object key) {
        if (key instanceof MutableString)
            return super.remove(key);
        else
            return remove((CharSequence)key);
    }

    public T remove(MutableString key) {
        return super.remove(key);
    }

    public T remove(CharSequence key) {
        return super.remove(threadLocalString.get().use(key));
    }

    @Override
    public T put(CharSequence key, T value) {
        return key instanceof MutableString ? super.put(key, value) : super.put(new MutableString(key), value);
    }

    /**
     * The MutableString is stored as given, so changing its contents while it is in the map would
     * leave it in a bucket that no longer matches its hash.
     */
    public T put(MutableString key, T value) {
        return super.put(key, value);
    }
}
