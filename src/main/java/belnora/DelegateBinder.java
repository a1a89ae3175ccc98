/*
 * Concrete BaseBinder whose four MonitorInterface methods each return the same call made on the
 * MonitorService given to the constructor.
 */
package belnora;

class DelegateBinder extends BaseBinder {
    final MonitorService delegate;

    DelegateBinder(MonitorService d) {
        // There is no null check, so a null delegate throws on the first call.
        this.delegate = d;
    }


    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public int getState() {
        return this.delegate.getState();
    }

    @Override
    public int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public int getMode() {
        return this.delegate.getMode();
    }
}
