package app.telemetry;

import android.util.Log;

/** The SDK's frame pipeline, built by the start-up task: sender, session manager, frame file. */
public final class Pipeline {
    public final AsyncSender sender;

    public Pipeline() {
        this.sender = new DispatchingSender(new ErrorHandler());
        // Frames are appended to <files>/.fstreaming/fInProgress.
        if (!sender.frameLogger.openFile(FileStoragePaths.getBasePath(), "fInProgress")) {
            c8.FlurryLog.log(Log.ERROR, "Cannot open the frame file " + FileStoragePaths.getInProgressPath());
        }
    }
}
