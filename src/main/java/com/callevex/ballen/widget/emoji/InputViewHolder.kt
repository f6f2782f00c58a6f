/*
 * Keeps the soft keyboard and the face panel from being open together: showFace hides the keyboard
 * before showing the panel, showKeyBoard hides the panel before asking for the keyboard, and a
 * keyboard height over 100 px reported through onKeyBoardHeightChanged closes the panel. The face
 * grid is one ViewPager page of 8 columns listing FaceTextUtil.faces with DELETE as the last cell.
 * Nothing is shown until addToParent is called, and the pause hook only works when
 * subscribeActivityLifeCycle is called with a context that is a LifecycleOwner.
 */
package com.callevex.ballen.widget.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.sollazo.main.databinding.ViewChatFacePageBinding
import com.sollazo.main.databinding.ViewInputBinding
import com.sollazo.main.databinding.ViewInputFaceBinding

/**
 * Input bar (top layout: edit, btn_face, tv_send) with a face panel (face layout: viewPager,
 * btn_send) below it, added to parent by addToParent. Both send buttons hand the text to the
 * ActionListener; a face goes to onFaceClick, which by default types it into the bar.
 */
open class InputViewHolder(
    private val context: Context,
    private val parent: ViewGroup,
    showMore: Boolean,
    @LayoutRes topLayout: Int,
    @LayoutRes faceLayout: Int
) {
    private val inflater = LayoutInflater.from(context)
    /**
     * Inflated without attaching, so the bar joins parent only when addToParent runs.
     */
    private val input = ViewInputBinding.inflate(inflater, parent, false)
    /**
     * With attachToRoot true, inflate returns groupTop itself, so top is that container and the
     * lookups below search the inflated layout inside it.
     */
    private val top: View = inflater.inflate(topLayout, input.groupTop, true)
    /**
     * Not attached here; init adds it to groupFace. The face layout must contain the viewPager and
     * btn_send views the binding expects.
     */
    private val face = ViewInputFaceBinding.bind(inflater.inflate(faceLayout, input.groupFace, false))
    /**
     * topLayout must contain R.id.edit, otherwise construction fails when null is assigned to this
     * non-null property.
     */
    val editText: EditText = top.findViewById(R.id.edit)
    /**
     * Taken from the layout before any setEditHint call, so setDefaultHint can restore it.
     */
    private val defaultHint = editText.hint
    private var listener: ActionListener? = null
    /**
     * Stays 0 until onKeyBoardHeightChanged is called, so until then hideKeyBoardFaceMore judges
     * only by the face panel.
     */
    private var keyboardHeight = 0

    /**
     * Empty default, so a listener overrides only the callbacks it uses.
     */
    open class ActionListener {
        open fun onSendClick(text: String?) {}
    }

    init {
        input.groupFace.addView(face.root)
        input.groupMore.isVisible = showMore
        // The face button toggles: with the panel open it switches back to the keyboard.
        top.findViewById<View>(R.id.btn_face).setOnClickListener { if (input.groupFace.isVisible) showKeyBoard() else showFace() }
        // The text is handed on but not cleared here; callers clear it with clearEditText.
        top.findViewById<View>(R.id.tv_send).setOnClickListener { listener?.onSendClick(editText.text.toString()) }
        face.btnSend.setOnClickListener { listener?.onSendClick(editText.text.toString()) }
        val page = ViewChatFacePageBinding.inflate(inflater).root
        page.layoutManager = GridLayoutManager(context, 8)
        // DELETE is appended after the faces, so it is always the last cell of the grid.
        page.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_face, (FaceTextUtil.faces + FaceTextUtil.DELETE).toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                (holder.itemView as TextView).text = item
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The delete cell is recognised by string equality; faces pass code 0 because they
                // are plain characters.
                if (item == FaceTextUtil.DELETE) onFaceDeleteClick() else onFaceClick(item, 0)
            }
        }
        face.viewPager.adapter = object : PagerAdapter() {
            // A single page, so the same page view is added by instantiateItem and removed by
            // destroyItem in turn.
            override fun getCount() = 1
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = page.also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
    }

    fun addToParent() {
        parent.addView(input.root)
    }

    /** Closes keyboard and face panel when the screen pauses. */
    fun subscribeActivityLifeCycle() {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) hideKeyBoardFaceMore()
        })
    }

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    fun clearEditText() = editText.setText("")

    fun setEditHint(hint: String) {
        editText.hint = hint
    }

    fun setDefaultHint() {
        editText.hint = defaultHint
    }

    fun setShowInput(show: Boolean) {
        input.groupTop.isVisible = show
    }

    private fun imm() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * The panel is hidden and the edit focused before showSoftInput, since the keyboard is
     * requested for the focused view.
     */
    fun showKeyBoard() {
        input.groupFace.isVisible = false
        editText.requestFocus()
        imm().showSoftInput(editText, 0)
    }

    fun showFace() {
        imm().hideSoftInputFromWindow(editText.windowToken, 0)
        input.groupFace.isVisible = true
    }

    /** Hides keyboard and face panel; true when one of them was open. */
    fun hideKeyBoardFaceMore(): Boolean {
        // Heights of 100 px or less count as no keyboard; for example 80 reads as closed and 800
        // as open.
        val open = input.groupFace.isVisible || keyboardHeight > 100
        input.groupFace.isVisible = false
        imm().hideSoftInputFromWindow(editText.windowToken, 0)
        return open
    }

    fun onKeyBoardHeightChanged(height: Int) {
        keyboardHeight = height
        // A keyboard of, say, 800 px closes the face panel; a height of 0 leaves it as it is.
        if (height > 100) input.groupFace.isVisible = false
    }

    open fun onFaceClick(name: String, code: Int) {
        // selectionStart is -1 when the edit has no cursor; coercing to 0 then inserts the face at
        // the start.
        editText.text.insert(editText.selectionStart.coerceAtLeast(0), FaceTextUtil.getFaceImageSpan(name, code))
    }

    open fun onFaceDeleteClick() {
        val end = editText.selectionStart
        // Removes the one character before the cursor, which is a whole face; with the cursor at 0
        // or no cursor nothing is deleted.
        if (end > 0) editText.text.delete(end - 1, end)
    }
}
