package async;

/**
 * Takes the one result that a {@link ResultOnSubscribe} hands over.
 */
public final class ResultEmitter {
    private Object result;

    public void onSuccess(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return this.result;
    }
}
