/*
 * RecyclerView adapter for the language list: rows are RadioButtons built in code, and the adapter
 * keeps the selected code itself, so each row's checked state follows that stored code.
 */
package language

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView

/** One radio row per language code; a tap selects it and hands the code to [onSelect]. */
class LanguageAdapter(
    private val languages: List<*>,
    private var selected: String,
    private val onSelect: (String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(RadioButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Entries of any type become codes through toString.
        val code = languages[position].toString()
        holder.button.text = LanguageRepository.displayName(code)
        holder.button.isChecked = code == selected
        holder.button.setOnClickListener {
            selected = code
            // Rebinding every row unchecks the old choice; selected is set first so the rebind
            // sees it, e.g. tapping es while pt is selected leaves only es checked.
            notifyDataSetChanged()
            onSelect(code)
        }
    }

    override fun getItemCount() = languages.size
}
