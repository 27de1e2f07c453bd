package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter;

public final class HeartRateMeasurePresenterStopAndFinishClosure extends HeartRateMeasurePresenter.BLEDisconnectListener {
	private final HeartRateMeasurePresenter presenter;

	public HeartRateMeasurePresenterStopAndFinishClosure(HeartRateMeasurePresenter presenter) {
		// BLEDisconnectListener is a nested class of the presenter that takes it as argument
		super(presenter);
		this.presenter = presenter;
	}

	@Override
	public void onDisconnected() {
		// The base disconnect handling runs before the view is told to finish.
		super.onDisconnected();
		presenter.getView().onFinish();
	}
}
