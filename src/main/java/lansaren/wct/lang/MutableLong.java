package lansaren.wct.lang;

/** A mutable box for a long. */
public class MutableLong {
    public long value;

    public MutableLong(long value) {
        this.value = value;
    }
}
