/*
 * A mutable event payload pairing an int code with a value of type T. The code-only constructor
 * leaves value null, and both fields can change after posting.
 */
package app.eventbus;

public class TaggedValue<T> {

    private int code;
    private T value;


    public TaggedValue(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public TaggedValue(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
