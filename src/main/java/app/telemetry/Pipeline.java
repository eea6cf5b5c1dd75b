package app.telemetry;

/** The SDK's frame pipeline, built by the start-up task: sender, session manager, frame file. */
public final class Pipeline {
    public final AsyncSender sender;

    public Pipeline() {
        this.sender = new DispatchingSender(new ErrorHandler());
        // Frames are appended to <files>/.fstreaming/fInProgress.
        if (!sender.frameLogger.openFile(FileStoragePaths.getBasePath(), "fInProgress")) {
            c8.f.e(6, "Cannot open the frame file " + FileStoragePaths.getInProgressPath());
        }
    }
}
