/*
 * Binds a create-role form as a RecyclerView list item, with fields for my role, AI role,
 * conversation topic and scenes, each with a clear button. Each holder keeps its own queue of
 * random role plays fetched in the given lifecycle scope. It fills the fields with one role play
 * at a time, and the randomize button takes the next one or fetches more when the queue is empty.
 * Text watchers keep the clear icons and the action button in step with the fields. On the action
 * click the first three fields are checked, then the role play goes to SwitchRoleViewModel, either
 * as the fetched object when unchanged or as the typed strings.
 */
package com.solravan.ai.feature.role

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.expand.isMeaningful
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlay
import com.solravan.ai.widget.LoadingView
import java.util.LinkedList
import kotlinx.coroutines.launch

/**
 * The block callback is stored but not called anywhere in this class.
 */
class CreateRoleBinder(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val switchRoleViewModel: SwitchRoleViewModel,
    val block: (viewType: Int, clickId: String) -> Unit
): ItemViewBinder<String, CreateRoleBinder.Holder>() {
    companion object{
        const val TAG = "CreateRoleBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.item_create_role, parent, false)
        return Holder(view)
    }

    /**
     * The String item is ignored; the form's content comes from the holder's own state, not from
     * the list data.
     */
    override fun onBindViewHolder(holder: Holder, item: String) {
        holder.bind()
    }

    /**
     * Inner, so the holder can reach lifecycleScope and switchRoleViewModel from the binder.
     */
    inner class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val randomizeTv: TextView = itemView.findViewById(R.id.randomize_tv)
        val actionLayout: View = itemView.findViewById(R.id.action_layout)
        val actionLoading: LoadingView = itemView.findViewById(R.id.action_loading)
        val actionTv: TextView = itemView.findViewById(R.id.action_tv)
        val myRoleTitle: TextView = itemView.findViewById(R.id.my_role_title)
        val aiRoleTitle: TextView = itemView.findViewById(R.id.ai_role_title)
        val conversationAboutTitle: TextView = itemView.findViewById(R.id.conversation_about_title)
        val myRoleClose: ImageView = itemView.findViewById(R.id.my_role_close)
        val aiRoleClose: ImageView = itemView.findViewById(R.id.ai_role_close)
        val conversationAboutClose: ImageView = itemView.findViewById(R.id.conversation_about_close)
        val scenesClose: ImageView = itemView.findViewById(R.id.scenes_close)
        val myRoleEt: EditText = itemView.findViewById(R.id.my_role_et)
        val aiRoleEt: EditText = itemView.findViewById(R.id.ai_role_et)
        val conversationAboutEt: EditText = itemView.findViewById(R.id.conversation_about_et)
        val scenesEt: EditText = itemView.findViewById(R.id.scenes_et)
        val loadingView: LoadingView = itemView.findViewById(R.id.loading_view)

        var rolePlaySize = 0
        /**
         * Queue of fetched role plays not yet shown; it is taken from the head and appended at the
         * tail.
         */
        var rolePlayList = LinkedList<RolePlay>()
        /**
         * The role play currently shown in the fields, or null while a fetch is running; the
         * action click compares the fields against it.
         */
        var rolePlay: RolePlay? = null
        /**
         * True from an empty-queue fetch until a role play is shown, so only the first answer to
         * arrive fills the fields.
         */
        private var fetchNextRolePlayPending = false
        /**
         * addTextChangedListener adds rather than replaces, so without this flag each bind() would
         * stack another set of watchers.
         */
        private var textWatchersAdded = false

        init {
            // Starts fetching as soon as the holder is created, before the first bind().
            fetchNextRolePlay()
        }

        private fun bindRolePlay() {
            rolePlay?.let { rolePlay: RolePlay ->
                myRoleEt.setText(rolePlay.myRole)
                aiRoleEt.setText(rolePlay.aiRole)
                conversationAboutEt.setText(rolePlay.conversation)
                scenesEt.setText(rolePlay.scenes)
            }
        }

        /**
         * rolePlaySize is kept apart from the list and is the only thing checked, so it must match
         * the number of entries in rolePlayList. With a count of 0 the holder clears rolePlay,
         * marks a fetch as pending, shows the loading view and asks for random role plays; their
         * answer fills the list and count and, while the fetch is pending, shows the first.
         */
        private fun fetchNextRolePlay() {
            Log.d(TAG, "fetchNextRolePlay: $rolePlaySize $fetchNextRolePlayPending")
            if (rolePlaySize > 0) {
                // Takes the head of the queue; the decrement that follows keeps the count equal to
                // the list size.
                rolePlay = rolePlayList.pollFirst()
                rolePlaySize--
                bindRolePlay()
                fetchNextRolePlayPending = false
                loadingView.visibility = View.GONE
            } else {
                // With no current role play, a create click during the fetch always takes the
                // typed-strings path.
                rolePlay = null
                fetchNextRolePlayPending = true
                loadingView.visibility = View.VISIBLE
                // Each call made while the count is 0 launches its own request, so repeated
                // randomize clicks can have several in flight.
                lifecycleScope.launch {
                    try {
                        // When the answer's t is not null, it is appended and its size added to
                        // the count. If the request throws or returns nothing, the count stays 0,
                        // and the loading view and pending flag are left as they are.
                        Result2.baseResponse2Result2(ApiManager.getInstance().getApiDefaultService().getRandomRolePlay(10)).t?.let {
                            rolePlayList.addAll(it)
                            rolePlaySize += it.size
                        }
                    } catch (ignore: Exception) {
                    }
                    // If an earlier answer has already shown a role play, pending is false and
                    // this answer only adds to the queue. For example, two quick randomize clicks
                    // make two requests: the first answer is shown and the second is only queued.
                    if (fetchNextRolePlayPending && rolePlaySize > 0) {
                        // The recursive call finds a count above 0 and takes the first branch, so
                        // it shows the head without another request.
                        fetchNextRolePlay()
                    }
                }
            }
        }


        private fun applySpannable(@StringRes resId: Int, textView: TextView) {
            val roleText = context.resources.getString(resId)
            val roleStr = SpannableString(roleText)
            // Only the first '*' is colored. For "My role*" the index is 7, so the span covers 7
            // to 8. A title without a '*' is shown plain.
            with(roleText.indexOf("*")) {
                if (this >= 0) {
                    roleStr.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color._ff5a5a)),
                        this,
                        this + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.setText(roleStr, TextView.BufferType.SPANNABLE)
            }
        }

        fun updateActionBtn() {
            // The scenes field is not required, so it takes no part in enabling the button.
            actionLayout.isEnabled = myRoleEt.text.isMeaningful()
                    && aiRoleEt.text.isMeaningful()
                    && conversationAboutEt.text.isMeaningful()
        }

        fun bind() {
            // Runs on every bind so the button reflects whatever text the fields already hold.
            updateActionBtn()
            applySpannable(R.string.my_role, myRoleTitle)
            applySpannable(R.string.ai_role, aiRoleTitle)
            applySpannable(R.string.conversation_about, conversationAboutTitle)

            // Clearing through setText fires the field's watcher, which hides the icon and
            // rechecks the button.
            myRoleClose.setOnClickListener { myRoleEt.setText("") }
            aiRoleClose.setOnClickListener {aiRoleEt.setText("") }
            conversationAboutClose.setOnClickListener { conversationAboutEt.setText("") }
            scenesClose.setOnClickListener{ scenesEt.setText("") }

            if (!textWatchersAdded) {
            textWatchersAdded = true
            myRoleEt.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The icon is INVISIBLE rather than GONE, so its space is kept when the field is
                // empty.
                override fun afterTextChanged(s: Editable?) {
                    myRoleClose.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    updateActionBtn()
                }
            })

            aiRoleEt.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    aiRoleClose.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    updateActionBtn()
                }
            })

            conversationAboutEt.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    conversationAboutClose.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    updateActionBtn()
                }
            })

            scenesEt.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Unlike the other three watchers, this one does not call updateActionBtn,
                    // because scenes does not affect the button.
                    scenesClose.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
            })
            }

            // setOnClickListener replaces the previous listener, so rebinding does not stack click
            // handlers the way text watchers would.
            actionLayout.setOnClickListener {
                Log.d(TAG, "actionLayout onClick")
                // The checks run in field order, and only the first empty field is named in the
                // toast, formatted into cant_empty with that field's title.
                if (!myRoleEt.text.isMeaningful()) {
                    toast(context.resources.getString(R.string.cant_empty, context.resources.getString(R.string.my_role)))
                } else if (!aiRoleEt.text.isMeaningful()) {
                    toast(context.resources.getString(R.string.cant_empty,context.resources.getString(R.string.ai_role)))
                } else if (!conversationAboutEt.text.isMeaningful()) {
                    toast(
                        context.resources.getString(
                            R.string.cant_empty,
                            context.resources.getString(R.string.conversation_about)
                        )
                    )
                } else {
                    //create
                    val fetchedRolePlay = rolePlay
                    // List destructuring takes the first four elements as component1 to
                    // component4.
                    val (myRole, aiRole, topic, scenes) = listOf(
                        myRoleEt.text.toString(),
                        aiRoleEt.text.toString(),
                        conversationAboutEt.text.toString(),
                        scenesEt.text.toString()
                    )
                    // The fetched object is reused only if all four fields still match it exactly.
                    // For example, if the fields show a fetched role play and the user changes the
                    // topic, the typed-strings overload is called instead.
                    if (fetchedRolePlay != null
                        && myRole == fetchedRolePlay.myRole
                        && aiRole == fetchedRolePlay.aiRole
                        && topic == fetchedRolePlay.conversation
                        && scenes == fetchedRolePlay.scenes) {
                        switchRoleViewModel.addRolePlay(fetchedRolePlay)
                        // The button is disabled and shows a loading spinner after submitting. A
                        // later text change or rebind runs updateActionBtn, which can enable it
                        // again.
                        actionLayout.isEnabled = false
                        actionTv.visibility = View.GONE
                        actionLoading.visibility = View.VISIBLE
                    } else {
                        switchRoleViewModel.addRolePlay(myRole, aiRole, topic, scenes)
                        actionLayout.isEnabled = false
                        actionTv.visibility = View.GONE
                        actionLoading.visibility = View.VISIBLE
                    }
                }
            }

            randomizeTv.setOnClickListener {
                // Shows the next queued role play at once, or clears the current one and fetches
                // when the queue is empty.
                fetchNextRolePlay()
            }
        }
    }
}
