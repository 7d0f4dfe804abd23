/*
 * Binds the fragment_ai_tutor layout to typed view references. bind looks up forty child views by
 * resource id under a root view and requires every one to be present. It then hands them to a
 * private constructor that stores them in final public fields. Both inflate overloads inflate the
 * layout, optionally add it to a parent and then delegate to bind, so all three entry points end
 * in the same lookup chain. When an id is absent, the chain stops at that id and an exception
 * names it. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView2;
import com.solravan.ai.feature.home.view.ChatMessageRefreshHeader;
import com.solravan.ai.widget.LoadingImgeview;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * Instances exist only after every required view was found, so each public field is non-null for
 * the life of the binding; the fields are final and public, so callers read them directly with no
 * getters.
 */
public final class FragmentAiTutorBinding implements ViewBinding {
    /**
     * The inflated layout root itself, which is not found by id: bind receives it and casts it to
     * ConstraintLayout, and getRoot returns it; it is private, so callers reach it only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.audio_record_top_ll, the first id bind checks; if it is absent, the error
     * message names this id and no later lookup runs.
     */
    @NonNull
    public final LinearLayout audioRecordTopLl;

    /**
     * Resolved from R.id.audio_text_loading_view and cast to LoadingImgeview, so the layout must
     * declare that class or a subclass at this id, or bind fails with ClassCastException.
     */
    @NonNull
    public final LoadingImgeview audioTextLoadingView;

    /**
     * Resolved from R.id.audio_to_text_etInput; it has the same ImeOptionsEditText type as
     * etInput, but the two are distinct views under different ids.
     */
    @NonNull
    public final ImeOptionsEditText audioToTextEtInput;

    /**
     * Resolved from R.id.bg and kept as a plain View, so bind applies no cast and any view type at
     * that id is accepted.
     */
    @NonNull
    public final View bg;

    /**
     * Resolved from R.id.bottom_space_1; typed as the androidx.legacy Space, unlike
     * sendVoiceSpace, which is android.widget.Space.
     */
    @NonNull
    public final Space bottomSpace1;

    /**
     * Resolved from R.id.bottom_space2, which has no underscore before the digit, unlike
     * bottom_space_1; same legacy Space type as bottomSpace1.
     */
    @NonNull
    public final Space bottomSpace2;

    /**
     * Resolved from R.id.clAudioMode, an id already written in camel case, so the field name
     * matches the id as it stands.
     */
    @NonNull
    public final ConstraintLayout clAudioMode;

    /**
     * Resolved from R.id.clAudioRecord and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clAudioRecord;

    /**
     * Resolved from R.id.clBottom and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * Resolved from R.id.cl_input_mode; the snake-case id becomes the camel-case field name.
     */
    @NonNull
    public final ConstraintLayout clInputMode;

    /**
     * Resolved from R.id.content and cast to AppCompatTextView, so a plain framework TextView at
     * that id would fail the cast.
     */
    @NonNull
    public final AppCompatTextView content;

    /**
     * Resolved from R.id.error_view and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout errorView;

    /**
     * Resolved from R.id.et_input; the second ImeOptionsEditText in the layout, next to
     * audioToTextEtInput.
     */
    @NonNull
    public final ImeOptionsEditText etInput;

    /**
     * Resolved from R.id.guideline; bind requires this Guideline to be present just like every
     * visible view.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Resolved from R.id.input_content_cl and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout inputContentCl;

    /**
     * Resolved from R.id.iv_chage_record; the field keeps the id's spelling.
     */
    @NonNull
    public final AppCompatImageView ivChageRecord;

    /**
     * Resolved from R.id.ivClose, a camel-case id used unchanged as the field name.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Resolved from R.id.ivKeyboard and cast to AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView ivKeyboard;

    /**
     * Resolved from R.id.ivRecord and cast to AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView ivRecord;

    /**
     * Resolved from R.id.ivSend and cast to AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView ivSend;

    /**
     * Resolved from R.id.lavSendVoice and cast to AppCompatImageView, not to a Lottie type;
     * recordLottieView and sendLottieView are the fields typed as LottieAnimationView.
     */
    @NonNull
    public final AppCompatImageView lavSendVoice;

    /**
     * Resolved from R.id.line_left and kept as an uncast View, like bg and lineRight.
     */
    @NonNull
    public final View lineLeft;

    /**
     * Resolved from R.id.line_right and kept as an uncast View.
     */
    @NonNull
    public final View lineRight;

    /**
     * Resolved from R.id.menu_recycler; one of two RecyclerView fields, the other being
     * recyclerView.
     */
    @NonNull
    public final RecyclerView menuRecycler;

    /**
     * Resolved from R.id.new_thread and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout newThread;

    /**
     * Resolved from R.id.record_lottie_view and cast to the Lottie library's LottieAnimationView.
     */
    @NonNull
    public final LottieAnimationView recordLottieView;

    /**
     * Resolved from R.id.recording_count_cl and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout recordingCountCl;

    /**
     * Resolved from R.id.recyclerView, a camel-case id, unlike menu_recycler.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Resolved from R.id.refresh_header and cast to ChatMessageRefreshHeader.
     */
    @NonNull
    public final ChatMessageRefreshHeader refreshHeader;

    /**
     * Resolved from R.id.scroll_bottom_img and cast to AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView scrollBottomImg;

    /**
     * Resolved from R.id.send_lottie_view and cast to LottieAnimationView.
     */
    @NonNull
    public final LottieAnimationView sendLottieView;

    /**
     * Resolved from R.id.send_voice_space. It is written as the fully qualified framework class
     * because the imported simple name Space already refers to the androidx.legacy class used by
     * bottomSpace1 and bottomSpace2.
     */
    @NonNull
    public final android.widget.Space sendVoiceSpace;

    /**
     * Resolved from R.id.swiper_refresh_layout and cast to SmartRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout swiperRefreshLayout;

    /**
     * Resolved from R.id.tv_text_num and cast to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvTextNum;

    /**
     * Resolved from R.id.tv_time_down_right; a separate view from tvTimeDownTop, with both
     * required.
     */
    @NonNull
    public final AppCompatTextView tvTimeDownRight;

    /**
     * Resolved from R.id.tv_time_down_top and cast to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvTimeDownTop;

    /**
     * Resolved from R.id.voiceWaveView and cast to VoiceWaveView2.
     */
    @NonNull
    public final VoiceWaveView2 voiceWaveView;

    /**
     * Resolved from R.id.well_come_cl; the field keeps the id's spelling.
     */
    @NonNull
    public final ConstraintLayout wellComeCl;

    /**
     * Resolved from R.id.well_come_des and cast to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView wellComeDes;

    /**
     * Resolved from R.id.well_come_title, the last id bind checks; the constructor runs only after
     * this lookup succeeds.
     */
    @NonNull
    public final AppCompatTextView wellComeTitle;

    /**
     * Private, so instances come only from bind, which has already tested every argument for null.
     * The parameters follow the same order as the fields and as bind's lookups, so adding a view
     * means changing the field, this signature and bind together.
     */
    private FragmentAiTutorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout audioRecordTopLl,
                                   @NonNull LoadingImgeview audioTextLoadingView, @NonNull ImeOptionsEditText audioToTextEtInput,
                                   @NonNull View bg, @NonNull Space bottomSpace1, @NonNull Space bottomSpace2,
                                   @NonNull ConstraintLayout clAudioMode, @NonNull ConstraintLayout clAudioRecord,
                                   @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clInputMode,
                                   @NonNull AppCompatTextView content, @NonNull LinearLayout errorView,
                                   @NonNull ImeOptionsEditText etInput, @NonNull Guideline guideline,
                                   @NonNull ConstraintLayout inputContentCl, @NonNull AppCompatImageView ivChageRecord,
                                   @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivKeyboard,
                                   @NonNull AppCompatImageView ivRecord, @NonNull AppCompatImageView ivSend,
                                   @NonNull AppCompatImageView lavSendVoice, @NonNull View lineLeft,
                                   @NonNull View lineRight, @NonNull RecyclerView menuRecycler,
                                   @NonNull ConstraintLayout newThread, @NonNull LottieAnimationView recordLottieView,
                                   @NonNull ConstraintLayout recordingCountCl, @NonNull RecyclerView recyclerView,
                                   @NonNull ChatMessageRefreshHeader refreshHeader,
                                   @NonNull AppCompatImageView scrollBottomImg,
                                   @NonNull LottieAnimationView sendLottieView, @NonNull android.widget.Space sendVoiceSpace,
                                   @NonNull SmartRefreshLayout swiperRefreshLayout, @NonNull AppCompatTextView tvTextNum,
                                   @NonNull AppCompatTextView tvTimeDownRight, @NonNull AppCompatTextView tvTimeDownTop,
                                   @NonNull VoiceWaveView2 voiceWaveView, @NonNull ConstraintLayout wellComeCl,
                                   @NonNull AppCompatTextView wellComeDes, @NonNull AppCompatTextView wellComeTitle) {
        // These are plain reference stores with no checks; the @NonNull promises on the fields
        // rest on bind having tested each value first.
        this.rootView = rootView;
        this.audioRecordTopLl = audioRecordTopLl;
        this.audioTextLoadingView = audioTextLoadingView;
        this.audioToTextEtInput = audioToTextEtInput;
        this.bg = bg;
        this.bottomSpace1 = bottomSpace1;
        this.bottomSpace2 = bottomSpace2;
        this.clAudioMode = clAudioMode;
        this.clAudioRecord = clAudioRecord;
        this.clBottom = clBottom;
        this.clInputMode = clInputMode;
        this.content = content;
        this.errorView = errorView;
        this.etInput = etInput;
        this.guideline = guideline;
        this.inputContentCl = inputContentCl;
        this.ivChageRecord = ivChageRecord;
        this.ivClose = ivClose;
        this.ivKeyboard = ivKeyboard;
        this.ivRecord = ivRecord;
        this.ivSend = ivSend;
        this.lavSendVoice = lavSendVoice;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.menuRecycler = menuRecycler;
        this.newThread = newThread;
        this.recordLottieView = recordLottieView;
        this.recordingCountCl = recordingCountCl;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        this.scrollBottomImg = scrollBottomImg;
        this.sendLottieView = sendLottieView;
        this.sendVoiceSpace = sendVoiceSpace;
        this.swiperRefreshLayout = swiperRefreshLayout;
        this.tvTextNum = tvTextNum;
        this.tvTimeDownRight = tvTimeDownRight;
        this.tvTimeDownTop = tvTimeDownTop;
        this.voiceWaveView = voiceWaveView;
        this.wellComeCl = wellComeCl;
        this.wellComeDes = wellComeDes;
        this.wellComeTitle = wellComeTitle;
    }

    /**
     * Returns the ConstraintLayout that bind received, narrowing ViewBinding's View return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container from which to build layout
     * params for the root's layout_ attributes; same as inflate(inflater, null, false).
     */
    @NonNull
    public static FragmentAiTutorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws NullPointerException.
     * With a parent and attachToParent false, the parent only supplies layout params and the
     * caller must add the root itself.
     */
    @NonNull
    public static FragmentAiTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root. With true,
        // LayoutInflater would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_ai_tutor, parent, false);
        // Attaching is done by hand after inflation, so the returned root stays the layout root
        // while it is still added to parent when asked.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup and check for the freshly inflated tree happens in bind.
        return bind(root);
    }

    /**
     * Works on any already inflated view whose subtree holds all required ids; it never inflates,
     * and it either returns a complete binding or throws.
     */
    @NonNull
    public static FragmentAiTutorBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup. When the nested chain falls through, it is
        // exactly the id that came back null, which the error path reports.
        int id;
        id = R.id.audio_record_top_ll;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // so an id set on the root would not be found here.
        LinearLayout audioRecordTopLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // Each lookup is nested inside the previous success, so the first null skips all remaining
        // lookups and drops to the error at the end. For example, if audio_record_top_ll and
        // audio_text_loading_view are found but audio_to_text_etInput is not, id still holds
        // R.id.audio_to_text_etInput when control reaches the throw.
        if (audioRecordTopLl != null) {
            id = R.id.audio_text_loading_view;
            LoadingImgeview audioTextLoadingView = (LoadingImgeview) ViewBindings.findChildViewById(rootView, id);
            if (audioTextLoadingView != null) {
                id = R.id.audio_to_text_etInput;
                ImeOptionsEditText audioToTextEtInput = (ImeOptionsEditText) ViewBindings.findChildViewById(rootView, id);
                if (audioToTextEtInput != null) {
                    id = R.id.bg;
                    // No cast for bg, so only its presence is checked.
                    View bg = ViewBindings.findChildViewById(rootView, id);
                    if (bg != null) {
                        id = R.id.bottom_space_1;
                        // Only null is handled, so a view of another class at this id throws
                        // ClassCastException here rather than reaching the missing-view error.
                        Space bottomSpace1 = (Space) ViewBindings.findChildViewById(rootView, id);
                        if (bottomSpace1 != null) {
                            id = R.id.bottom_space2;
                            Space bottomSpace2 = (Space) ViewBindings.findChildViewById(rootView, id);
                            if (bottomSpace2 != null) {
                                id = R.id.clAudioMode;
                                ConstraintLayout clAudioMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clAudioMode != null) {
                                    id = R.id.clAudioRecord;
                                    ConstraintLayout clAudioRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (clAudioRecord != null) {
                                        id = R.id.clBottom;
                                        ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (clBottom != null) {
                                            id = R.id.cl_input_mode;
                                            ConstraintLayout clInputMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (clInputMode != null) {
                                                id = R.id.content;
                                                AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (content != null) {
                                                    id = R.id.error_view;
                                                    LinearLayout errorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (errorView != null) {
                                                        id = R.id.et_input;
                                                        ImeOptionsEditText etInput = (ImeOptionsEditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (etInput != null) {
                                                            id = R.id.guideline;
                                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                            if (guideline != null) {
                                                                id = R.id.input_content_cl;
                                                                ConstraintLayout inputContentCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (inputContentCl != null) {
                                                                    id = R.id.iv_chage_record;
                                                                    AppCompatImageView ivChageRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivChageRecord != null) {
                                                                        id = R.id.ivClose;
                                                                        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivClose != null) {
                                                                            id = R.id.ivKeyboard;
                                                                            AppCompatImageView ivKeyboard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivKeyboard != null) {
                                                                                id = R.id.ivRecord;
                                                                                AppCompatImageView ivRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivRecord != null) {
                                                                                    id = R.id.ivSend;
                                                                                    AppCompatImageView ivSend = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ivSend != null) {
                                                                                        id = R.id.lavSendVoice;
                                                                                        AppCompatImageView lavSendVoice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lavSendVoice != null) {
                                                                                            id = R.id.line_left;
                                                                                            // lineLeft and lineRight are kept as plain View,
                                                                                            // like bg, so neither needs a cast.
                                                                                            View lineLeft = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (lineLeft != null) {
                                                                                                id = R.id.line_right;
                                                                                                View lineRight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lineRight != null) {
                                                                                                    id = R.id.menu_recycler;
                                                                                                    RecyclerView menuRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (menuRecycler != null) {
                                                                                                        id = R.id.new_thread;
                                                                                                        ConstraintLayout newThread = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (newThread != null) {
                                                                                                            id = R.id.record_lottie_view;
                                                                                                            LottieAnimationView recordLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (recordLottieView != null) {
                                                                                                                id = R.id.recording_count_cl;
                                                                                                                ConstraintLayout recordingCountCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (recordingCountCl != null) {
                                                                                                                    id = R.id.recyclerView;
                                                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (recyclerView != null) {
                                                                                                                        id = R.id.refresh_header;
                                                                                                                        ChatMessageRefreshHeader refreshHeader = (ChatMessageRefreshHeader) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (refreshHeader != null) {
                                                                                                                            id = R.id.scroll_bottom_img;
                                                                                                                            AppCompatImageView scrollBottomImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (scrollBottomImg != null) {
                                                                                                                                id = R.id.send_lottie_view;
                                                                                                                                LottieAnimationView sendLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (sendLottieView != null) {
                                                                                                                                    id = R.id.send_voice_space;
                                                                                                                                    // This is the one lookup that casts to the framework
                                                                                                                                    // Space class rather than the imported legacy one.
                                                                                                                                    android.widget.Space sendVoiceSpace = (android.widget.Space) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (sendVoiceSpace != null) {
                                                                                                                                        id = R.id.swiper_refresh_layout;
                                                                                                                                        SmartRefreshLayout swiperRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (swiperRefreshLayout != null) {
                                                                                                                                            id = R.id.tv_text_num;
                                                                                                                                            AppCompatTextView tvTextNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvTextNum != null) {
                                                                                                                                                id = R.id.tv_time_down_right;
                                                                                                                                                AppCompatTextView tvTimeDownRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvTimeDownRight != null) {
                                                                                                                                                    id = R.id.tv_time_down_top;
                                                                                                                                                    AppCompatTextView tvTimeDownTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvTimeDownTop != null) {
                                                                                                                                                        id = R.id.voiceWaveView;
                                                                                                                                                        VoiceWaveView2 voiceWaveView = (VoiceWaveView2) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (voiceWaveView != null) {
                                                                                                                                                            id = R.id.well_come_cl;
                                                                                                                                                            ConstraintLayout wellComeCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (wellComeCl != null) {
                                                                                                                                                                id = R.id.well_come_des;
                                                                                                                                                                AppCompatTextView wellComeDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (wellComeDes != null) {
                                                                                                                                                                    id = R.id.well_come_title;
                                                                                                                                                                    // Last lookup; the constructor runs only when this
                                                                                                                                                                    // one is also non-null.
                                                                                                                                                                    AppCompatTextView wellComeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (wellComeTitle != null) {
                                                                                                                                                                        // Casting rootView to ConstraintLayout assumes the
                                                                                                                                                                        // layout's root element is one; if it is not,
                                                                                                                                                                        // ClassCastException is thrown here, after all forty
                                                                                                                                                                        // lookups have already succeeded.
                                                                                                                                                                        return new FragmentAiTutorBinding((ConstraintLayout) rootView, audioRecordTopLl,
                                                                                                                                                                                audioTextLoadingView, audioToTextEtInput, bg, bottomSpace1, bottomSpace2,
                                                                                                                                                                                clAudioMode, clAudioRecord, clBottom, clInputMode, content,
                                                                                                                                                                                errorView, etInput, guideline, inputContentCl,
                                                                                                                                                                                ivChageRecord, ivClose, ivKeyboard, ivRecord,
                                                                                                                                                                                ivSend, lavSendVoice, lineLeft, lineRight,
                                                                                                                                                                                menuRecycler, newThread, recordLottieView, recordingCountCl,
                                                                                                                                                                                recyclerView, refreshHeader, scrollBottomImg, sendLottieView,
                                                                                                                                                                                sendVoiceSpace, swiperRefreshLayout, tvTextNum, tvTimeDownRight,
                                                                                                                                                                                tvTimeDownTop, voiceWaveView, wellComeCl, wellComeDes,
                                                                                                                                                                                wellComeTitle);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name, so the message identifies the view; an id named
        // audio_to_text_etInput gives a name ending in id/audio_to_text_etInput.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the id in the message, rather than letting a null field surface
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
