package details

import androidx.lifecycle.ViewModel
import app.monitor.SimStateSource
import app.recording.EnrollmentService
import app.recording.Uploader

/** A call's details screen's model over the checks, the details' source, the SIMs and the recordings folder. */
class CallDetailsViewModel(
    val service: EnrollmentService,
    val source: CallDetailsSource,
    val sims: SimStateSource,
    val uploader: Uploader,
) : ViewModel()
