/*
 * The challenge travels from the fragment arguments into the view model's LiveData, and its
 * observer rebuilds the screen on each change. The state and error LiveData drive the spinner and
 * the message line. For a photo, the camera file's path is kept in a field and in saved state, so
 * the camera result can find it after recreation. That result starts a compress-and-upload, whose
 * listener callbacks come back to this fragment. They set the challenge to pending, show a
 * message, notify the configured data listener or post bus events.
 */
package com.dranero.android.rewards.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.core.rewards.common.util.file.ImageFileHelper
import app.rewards.analytics.RewardsTracker
import app.rewards.event.CanceledChallengeUpdatedEvent
import app.rewards.event.PlaceholderEvent
import com.bumptech.glide.Glide
import com.dranero.android.rewards.R
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.api.photoupload.PhotoProcessingUtil
import com.dranero.android.rewards.api.photoupload.PhotoUploadListener
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.rewards.models.ExecutionMethod
import com.dranero.android.rewards.ui.adapters.PurchaseChallengeProductsAdapter
import com.dranero.android.rewards.ui.custom_views.ChallengePointsLayout
import com.dranero.android.rewards.view_models.ChallengeDetailsViewModel
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * One challenge: its picture, points, status and products. An available challenge is accepted
 * here; an accepted one is carried out by its execution method: a purchase challenge sends its
 * products to the truck, a photo challenge takes and uploads a photo, any other is marked as
 * completed.
 */
class ChallengeDetailsFragment : Fragment(), PhotoUploadListener {

    companion object {
        private const val CHALLENGE = "challenge"
        /**
         * Request code that onActivityResult matches to tell the camera's result apart from
         * others.
         */
        private const val TAKE_PHOTO = 1
        private const val PHOTO_PATH = "photo_path"

        /**
         * The challenge goes into the arguments, which the system restores when it recreates the
         * fragment.
         */
        fun newInstance(challenge: Challenge) = ChallengeDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable(CHALLENGE, challenge) }
        }
    }

    /**
     * Assigned in onCreate; other classes can read it but not replace it.
     */
    lateinit var viewModel: ChallengeDetailsViewModel
        private set
    /**
     * Path of the file handed to the camera; null until takePhoto creates one.
     */
    private var photoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ChallengeDetailsViewModel::class.java)
        // The view model is seeded from the arguments only when empty, so after recreation a newer
        // value it holds is not overwritten by the arguments' copy.
        if (viewModel.challenge.value == null) {
            viewModel.challenge.value = requireArguments().getParcelable(CHALLENGE)
        }
        // With no saved state, the field keeps its current value.
        photoPath = savedInstanceState?.getString(PHOTO_PATH) ?: photoPath
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fragment may be recreated while the camera is open; without the saved path, the
        // result would find no file and nothing would upload.
        outState.putString(PHOTO_PATH, photoPath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rewards_challenge_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This counts as one view per view creation, using the value at that moment.
        viewModel.challenge.value?.let { RewardsTracker.trackChallengeDetailsViewed(it) }
        // Every change of the challenge reruns bind, so a status change also swaps the button's
        // label and action.
        viewModel.challenge.observe(viewLifecycleOwner, Observer { it?.let { challenge -> bind(challenge) } })
        viewModel.state.observe(viewLifecycleOwner, Observer {
            view.findViewById<ProgressBar>(R.id.challenge_details_progress).visibility =
                if (it == State.LOADING) View.VISIBLE else View.GONE
        })
        // The error value is a string resource id.
        viewModel.error.observe(viewLifecycleOwner, Observer { showMessage(getString(it)) })
    }

    private fun bind(challenge: Challenge) {
        val view = requireView()
        Glide.with(this).load(challenge.imgUrl).into(view.findViewById<ImageView>(R.id.challenge_details_image))
        view.findViewById<TextView>(R.id.challenge_details_title).text = challenge.challengeTitle
        view.findViewById<ChallengePointsLayout>(R.id.challenge_details_points).setChallenge(challenge)
        // When the detailed description is null, the short description is shown instead.
        view.findViewById<TextView>(R.id.challenge_details_description).text =
            challenge.challengeDetailedDescription ?: challenge.challengeDescription
        // The product list is set up only when skus is non-null; an empty list still gets an
        // adapter.
        challenge.skus?.let {
            view.findViewById<RecyclerView>(R.id.challenge_details_products).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = PurchaseChallengeProductsAdapter(challenge)
            }
        }
        val button = view.findViewById<Button>(R.id.challenge_details_button)
        // Made visible on every bind, because the else branch may have hidden it on an earlier
        // bind.
        button.visibility = View.VISIBLE
        when (challenge.challengeStatus) {
            ChallengeStatus.AVAILABLE -> {
                button.text = getString(R.string.rewards_accept_challenge)
                button.setOnClickListener { viewModel.acceptChallenge() }
            }
            // Both accepted and in-progress challenges get the action button; pending and any
            // other status hide it.
            ChallengeStatus.ACCEPTED, ChallengeStatus.IN_PROGRESS -> {
                button.text = getString(
                    when (challenge.executionMethod) {
                        ExecutionMethod.PURCHASE -> R.string.rewards_add_to_truck
                        ExecutionMethod.TAKE_PHOTO -> R.string.rewards_take_photo
                        else -> R.string.rewards_complete_challenge
                    }
                )
                // Each of the three methods is mapped to its action, and the listener also gets
                // the challenge.
                button.setOnClickListener(
                    ExecutionMethodClickListener(
                        mapOf(
                            ExecutionMethod.PURCHASE to { addProductsToTruck(challenge) },
                            ExecutionMethod.TAKE_PHOTO to { takePhoto() },
                            ExecutionMethod.MARK_COMPLETE to { viewModel.completeChallenge() }
                        ),
                        challenge
                    )
                )
            }
            else -> button.visibility = View.GONE
        }
    }

    private fun addProductsToTruck(challenge: Challenge) {
        RewardsTracker.trackAddAllClicked()
        // Nothing happens without a configured cache listener; a null sku list is sent as an empty
        // one.
        RewardsProvider.getConfiguration().getCacheListener()?.showSkus(challenge.skus.orEmpty())
    }

    private fun takePhoto() {
        // Does nothing when no challenge is loaded yet.
        val challenge = viewModel.challenge.value ?: return
        RewardsTracker.trackCameraButtonClicked(getString(R.string.rewards_take_photo))
        // When the helper returns no file, the camera is not opened and photoPath keeps its
        // previous value.
        val file = ImageFileHelper.createImageFile("challenge_${challenge.challengeId}_original", requireContext()) ?: return
        photoPath = file.absolutePath
        // The camera writes into this file through a content URI from the app's FileProvider,
        // whose authority is the package name plus ".provider".
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copied to locals so the null checks smart-cast; a cancelled capture, a missing path or a
        // missing challenge uploads nothing. The result intent's data is not read, since the photo
        // is read from the path.
        val path = photoPath
        val challenge = viewModel.challenge.value
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK && path != null && challenge != null) {
            uploadPhoto(challenge, path)
        }
    }

    /**
     * Compresses the photo at [path] and sends it as [challenge]'s proof.
     */
    fun uploadPhoto(challenge: Challenge, path: String) {
        // Tracked before the upload starts, so every attempt is counted, whatever the outcome.
        RewardsTracker.trackChallengeSubmitted(challenge)
        // This fragment is the listener, so the results arrive in the callbacks below. The upload
        // name differs from the camera file's: for id 42 the file is "challenge_42_original" and
        // the upload "challenge_42".
        PhotoProcessingUtil(listener = this)
            .compressAndUploadPicture(challenge.challengeId, requireContext(), "challenge_${challenge.challengeId}", path)
    }

    private fun showMessage(message: String) {
        // One line serves errors and upload results alike, so the latest message replaces the one
        // before.
        requireView().findViewById<TextView>(R.id.challenge_details_message).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    override fun onSuccess(challengeId: String) {
        // The status change reaches the challenge observer, which rebinds and hides the button for
        // a pending challenge.
        viewModel.updateChallengeStatus(ChallengeStatus.PENDING)
        showMessage(getString(R.string.rewards_photo_upload_success))
        RewardsProvider.getConfiguration().getDataListener()?.onPhotoChallengeComplete(challengeId, true)
        EventBus.getDefault().post(PlaceholderEvent())
    }

    override fun onFail(stringResource: Int) {
        showMessage(getString(stringResource))
        // The id comes from the view model here and may be null, while onSuccess receives it.
        RewardsProvider.getConfiguration().getDataListener()?.onPhotoChallengeComplete(viewModel.challenge.value?.challengeId, false)
    }

    override fun onPhotoAlreadyUploaded(challengeId: String, stringResource: Int) {
        // Treated as pending like a success, but no data listener is notified and no event is
        // posted.
        viewModel.updateChallengeStatus(ChallengeStatus.PENDING)
        showMessage(getString(stringResource))
    }

    override fun onCanceledChallenge() {
        showMessage(getString(R.string.rewards_challenge_canceled))
        // The event is posted only while a challenge is loaded.
        viewModel.challenge.value?.let { EventBus.getDefault().post(CanceledChallengeUpdatedEvent(it.challengeId)) }
    }
}
