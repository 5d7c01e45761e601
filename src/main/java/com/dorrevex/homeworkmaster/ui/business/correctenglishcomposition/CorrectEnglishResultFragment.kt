/*
 * Shows the outcome of an English composition correction: the score, word and sentence counts, a
 * comment, and the essay with each reported error coloured and, unless opened from history,
 * tappable to fix it. Arguments come from newInstance, while live state comes from a
 * WrongWordFixViewModel shared with the activity. onViewCreated starts collecting its two flows,
 * then seeds it with init, and each new list of error positions rebuilds the styled essay.
 * Building that text takes two steps: the public getCompositionStyle moves positions from raw
 * paragraph coordinates into the indented text, and the private one applies fixes and spans. A
 * simulated scanning animation may cover the result for a short random time first.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.base.BaseFragment
import com.dorrevex.homeworkmaster.bean.CorrectBean
import com.dorrevex.homeworkmaster.bean.WordPositionBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectenglishcompositionResultFragmentBinding
import com.dorrevex.homeworkmaster.ktx.launch2
import kotlinx.coroutines.launch
import kotlin.random.Random

class CorrectEnglishResultFragment : BaseFragment() {
    private lateinit var binding: BusinessCorrectenglishcompositionResultFragmentBinding
    /**
     * Activity-scoped; both collectors, the fix-dialog callback and the edit result all go through
     * this one instance.
     */
    val wrongWordFixViewModel by activityViewModels<WrongWordFixViewModel>()
    /**
     * These lazy fields read the arguments written by newInstance; requireArguments throws if the
     * fragment was created without them.
     */
    private val questPaths by lazy { requireArguments().getSerializable(EXTRA_QUEST_PATHS) as ArrayList<String> }
    private val data by lazy { requireArguments().getParcelable(EXTRA_CORRECT) as CorrectBean }
    private val fromHistory by lazy { requireArguments().getBoolean(EXTRA_FROM_HISTORY, false) }
    private val clipboardManager by lazy { requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
    /**
     * Sweeps progress from 0 to 1 forever at a constant rate; the thirty-second duration is
     * replaced by a length-based one once the mock text is set.
     */
    val correctLoadingAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 30 * 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation -> binding.tvMockComposition.setProgress(animation.animatedValue as Float) }
        }
    }

    companion object {
        private const val EXTRA_QUEST_PATHS = "EXTRA_QUEST_PATHS"
        private const val EXTRA_CORRECT = "EXTRA_CORRECT"
        private const val EXTRA_FROM_HISTORY = "EXTRA_FROM_HISTORY"
        fun newInstance(
            questPaths: ArrayList<String>,
            correct: CorrectBean,
            fromHistory: Boolean,
        ): CorrectEnglishResultFragment {
            return CorrectEnglishResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_QUEST_PATHS, questPaths)
                    putParcelable(EXTRA_CORRECT, correct)
                    putBoolean(EXTRA_FROM_HISTORY, fromHistory)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BusinessCorrectenglishcompositionResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Joins paragraphs with a line break and a two-character indent, plus the same indent at the
     * start; when isStyle is false the plain joined text is returned and positions are ignored.
     */
    internal fun getCompositionStyle(isStyle: Boolean, paragraphStrings: List<String>, errorPositions: List<WordPositionBean>): Spannable {
        val composition = paragraphStrings.joinToString(separator = "\n\u2002\u2002", prefix = "\u2002\u2002")
        return if (!isStyle) {
            SpannableString.valueOf(composition)
        } else {
            // A copy keeps the list length and order, so each index still names the same error in
            // the view model; errors outside every paragraph keep their raw positions.
            val originalList = errorPositions.toMutableList()
            // Running sum of raw paragraph lengths plus one line break between paragraphs, without
            // indents. This gives the coordinate space the error positions are in.
            var paragraphLengthSum = 0
            // Grows by two per paragraph, so paragraph i (from zero) shifts by 2(i+1): the leading
            // indent plus two extra characters per earlier three-character separator, which counts
            // as one in raw coordinates. For paragraphs "ab" and "cd", raw "cd" starts at 3 and
            // moves to 7.
            var offset = 0
            paragraphStrings.forEach { paragraph ->
                offset += 2 // 每段开头的两个缩进字符
                val paragraphStart = paragraphLengthSum
                // The end is exclusive, like the error ends. An error that spans two paragraphs is
                // never shifted.
                val paragraphEnd = paragraphLengthSum + paragraph.length
                paragraphLengthSum += paragraph.length + 1
                errorPositions.forEachIndexed { index, error ->
                    if (error.start >= paragraphStart && error.end <= paragraphEnd) {    // 判断 error 是否在当前段落范围内
                        originalList[index] = error.copy(
                            start = error.start + offset,
                            end = error.end + offset,
                        )
                    }
                }
            }
            getCompositionStyle(composition, originalList)
        }
    }

    /**
     * Walks errors in list order, skipping ignored ones, and edits the builder in place; offset is
     * the net length change so far, so later positions line up only if the list is sorted by
     * start.
     */
    private fun getCompositionStyle(original: String, errorPositions: List<WordPositionBean>): Spannable {
        var offset = 0
        val sb = SpannableStringBuilder(original)
        errorPositions.forEachIndexed { index, it ->
            if (!it.ignore) {
                val start = offset + it.start
                val end = offset + it.end
                // to keeps the pre-replacement end; the element's own offset field is added to it
                // for the span end and also to the running offset for the following errors.
                val to = end
                // 单词已修改
                if (it.isFixed) {
                    val oneExtra = if (end + it.word.length < original.length + offset
                        && !it.word.isEmpty() && it.fixWord.isEmpty()
                    ) 1 else 0
                    sb.replace(start, end + oneExtra, it.fixWord)
                    offset -= oneExtra
                }
                // Green for fixed words, red for those still wrong.
                val span = if (it.isFixed) ForegroundColorSpan(0xFF0AAD3E.toInt()) else ForegroundColorSpan(0xFFFF0000.toInt())
                sb.setSpan(span, start, to + it.offset, SPAN_EXCLUSIVE_EXCLUSIVE)
                offset += it.offset
                // History results are read-only, so no tap handler is attached; index is the
                // error's position in the full list, ignored entries included.
                if (!fromHistory) {
                    sb.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {

                            val dialog = WrongWordFixDialog.newInstance(index)
                            // The dialog's own index and value are passed through, shadowing the
                            // outer index.
                            dialog.onConfirmCall = { index, value ->
                                wrongWordFixViewModel.fixWrongWord(index, value)
                            }
                            dialog.show(parentFragmentManager, "WrongWordFixDialog2")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // 保持文字原有颜色，不绘制下划线
                        }
                    }, start, to + it.offset, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return sb
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This collector is tied to the fragment lifecycle; the score is truncated, so 99.6 shows
        // as 99, and only exactly 100 gets the gold colour.
        lifecycleScope.launch {
            wrongWordFixViewModel.correctFlow.collect {
                val score = it.overall_result.total_score.toInt()
                binding.tvScore.text = score.toString()
                binding.tvScore.setTextColor(if (score == 100) 0xFFAF6015.toInt() else 0xFFEA0000.toInt())
                binding.tvWordInfo.text = "${it.features_result.num_words_unique}个单词：${it.features_result.num_sentences}个句子"
                binding.tvWordInfo2.text = "${it.features_result.num_words_unique}个单词：${it.features_result.num_sentences}个句子"
            }
        }
        lifecycleScope.launch {
            // Reads correctFlow.value instead of a collected value, so the text is rebuilt from
            // the current result whenever the positions change.
            wrongWordFixViewModel.wrongPositionsFlow.collect { errorPositions ->
                val correct = wrongWordFixViewModel.correctFlow.value

                binding.tvComment.text = comment(correct, errorPositions.count { it.isFixed })
                binding.tvComment.setTextColor(if (correct.overall_result.total_score == 100F) 0xFF06BE0F.toInt() else 0xFFAF6015.toInt())
                binding.tvComposition.text = getCompositionStyle(true, correct.original_essay_info.getOriginalParagraphStrings(), errorPositions)
                // Mock text is plain and updated only during the simulated phase; its sweep takes
                // 50 ms per character, so 400 characters take 20 s.
                if (isMockCorrectLoading()) {
                    binding.tvMockComposition.text = getCompositionStyle(false, correct.original_essay_info.getOriginalParagraphStrings(), errorPositions)
                    correctLoadingAnimator.duration = binding.tvMockComposition.text.length * 50L
                }
            }
        }
        wrongWordFixViewModel.init(data)


        binding.ivBack.setOnClickListener {
            getLifecycleActivity()?.finish()
        }
        // Required for the ClickableSpans to receive taps.
        binding.tvComposition.setMovementMethod(LinkMovementMethod.getInstance())
        binding.btnTranslate.setOnClickListener {
            // Translates the text as displayed, with indents and applied fixes; any thrown message
            // is toasted, and hideLoading runs in both outcomes.
            lifecycleScope.launch2 {
                showLoading()
                // 执行挂起函数
                val content = binding.tvComposition.text.toString()
                val result = HomeworkData.translationEnglish2Chinese(content)
                with(binding) {
                    layoutTranslate.visibility = View.VISIBLE
                    tvTranslation.text = result
                }
            }.catch_ {
                ToastUtils.show(it.message)
            }.finally_ {
                hideLoading()
            }
        }
        // The clip holds the displayed text, including indents and any replacements already
        // applied.
        binding.btnCopy.setOnClickListener {
            val label = "英文作文"
            val clip = ClipData.newPlainText(label, binding.tvComposition.text)
            clipboardManager.setPrimaryClip(clip)
            ToastUtils.show("已复制")
        }

        // Handles the edit screen's reply only on RESULT_OK; the returned text is shown at once,
        // then the view model is re-initialised with the new result.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // 获取返回的意图
                val data: Intent? = result.data
                data?.let {
                    val composition = it.getStringExtra("EXTRA_CONTENT") ?: ""
                    // Throws if the reply lacks a correction result.
                    val correct = it.getParcelableExtra<CorrectBean>("EXTRA_CORRECT_RESULT")!!
                    binding.tvComposition.text = composition
                    wrongWordFixViewModel.init(correct)
                }
            }
        }
        binding.btnEdit.setOnClickListener {
            launcher.launch(EditEnglishCompositionActivity.createIntent(requireContext(), binding.tvComposition.text.toString()))
        }
        // Editing is hidden for history results, matching the missing tap handlers.
        if (fromHistory) {
            binding.btnEdit.visibility = View.GONE
        }

        (getLifecycleActivity() as CorrectEnglishCompositionActivity?)?.takeIf { it.isReqCorrect }?.run {
            // Reached only when the host is a CorrectEnglishCompositionActivity with isReqCorrect
            // set; otherwise, including when no activity is attached, the result is shown at once.
            showMockCorrectLoading()
            // Delay is 1000 to 2499 ms.
            binding.root.postDelayed({
                hideMockCorrectLoading()
            }, Random.nextInt(1500) + 1000L)
        } ?: hideMockCorrectLoading()
    }

    /**
     * 显示模拟的批改界面动画效果
     */
    private fun showMockCorrectLoading() {
        // Does not change layoutMockLoading itself; disabling translate and edit keeps them from
        // acting on the hidden result.
        binding.viewScan.setScanSpeed(1)
        binding.viewScan.setScanCoverColor(0x63FFF0E0)
        binding.viewScan.setScanDrawable(R.drawable.scan_divider_ba7635)
        correctLoadingAnimator.start()
        questPaths.getOrNull(0)?.let {
            Glide.with(this)
                .load(it)
                .into(binding.ivComposition)
        }
        binding.btnTranslate.isEnabled = false
        binding.btnEdit.isEnabled = false
    }

    /**
     * 隐藏模拟的批改界面动画效果，显示批改后的界面
     */
    private fun hideMockCorrectLoading() {
        // Called after the delay or straight away; once it runs, isMockCorrectLoading is false, so
        // the position collector stops refreshing tvMockComposition.
        binding.layoutCorrectInfo.visibility = View.VISIBLE
        binding.layoutMockLoading.visibility = View.GONE
        correctLoadingAnimator.cancel()
        binding.tvMockComposition.setProgress(0F)
        binding.tvComposition.visibility = View.VISIBLE
        binding.tvMockComposition.visibility = View.GONE
        binding.btnTranslate.isEnabled = true
        binding.btnEdit.isEnabled = true
    }

    /**
     * Visibility of the loading layout is the only flag for the simulated phase.
     */
    internal fun isMockCorrectLoading(): Boolean {
        return binding.layoutMockLoading.visibility == View.VISIBLE
    }

    /**
     * A score of exactly 100 wins over any counts; with errorCount 5 and fixCount 2 the text is
     * "5处错误，2处已修改".
     */
    internal fun comment(correct: CorrectBean, fixCount: Int): String {
        return if (correct.overall_result.total_score == 100F) {
            "没有错误，表现完美！"
        } else if (fixCount == 0) {
            "${correct.errorCount}处错误"
        } else {
            "${correct.errorCount}处错误，${fixCount}处已修改"
        }
    }

}
