/*
 * Shows categories as carousel cards with one of four gradient backgrounds, an icon and a title,
 * and opens the tapped category as a fragment dialog. onCreateViewHolder saves the parent so that
 * binds can use its context. Each bind picks a gradient from the position via getTileIndex, loads
 * the icon and sets a card click handler. The handler reports analytics, stores the category
 * locally if it is absent, and navigates.
 */
package com.dranero.android.tapwiser.browse.categories.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FragmentDialog
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.browse.TapImageLoader
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.model.analytics.CrossCategoryAnalyticsUtil
import com.dranero.android.tapwiser.model.dao.CategoryDAO
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler
import kotlin.math.roundToInt

class GradientCarouselAdapter(val categories: List<Category>, private val imageLoader: TapImageLoader, val categoryHelper: CategoryHelper, val realm: DataSession, val category: Category, val analyticsTattler: AnalyticsTattler) :
    RecyclerView.Adapter<GradientCarouselAdapter.GradientCarouselViewHolder>() {

    /**
     * Set on each onCreateViewHolder call; RecyclerView creates a holder before binding it, so
     * bind can read this.
     */
    private lateinit var viewGroup: ViewGroup

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: GradientCarouselViewHolder, position: Int) {
        // Positions cycle through the four gradients; for example, position 6 gets index 2, which
        // is the third gradient.
        val index = getTileIndex(position)
        when(index) {
            0 -> holder.categoryImage.setBackgroundResource(com.dranero.android.tapwiser.beesEcuador.R.drawable.gradient_category_tile_1)
            1 -> holder.categoryImage.setBackgroundResource(com.dranero.android.tapwiser.beesEcuador.R.drawable.gradient_category_tile_2)
            2 -> holder.categoryImage.setBackgroundResource(com.dranero.android.tapwiser.beesEcuador.R.drawable.gradient_category_tile_3)
            else -> holder.categoryImage.setBackgroundResource(com.dranero.android.tapwiser.beesEcuador.R.drawable.gradient_category_tile_4)
        }

        // A square icon half the screen width each way; for example, 540 px on a 1080 px screen.
        val size = TapApplication.getScreenWidth() / 2
        imageLoader.loadImage(viewGroup.context, holder.categoryImage, categories[position].iconImageURL, size, size)
        holder.title.text = categories[position].name
        // The whole card takes the tap, and the listener captures the position given to this bind.
        holder.cardView.setOnClickListener {
            analyticsTattler.trackProductsList(CrossCategoryAnalyticsUtil.buildProductsListForSegments(null, categories[position].iconImageURL, position, null, category.name, categories[position].name, null))
            val categoryFragment = categoryHelper.createFragment(categories[position])
            // Writes the category to the data session only when no record with its ID exists, and
            // does so before navigating.
            if (CategoryDAO.find(realm, categories[position].categoryID) == null) {
                CategoryDAO.copyOrUpdate(realm, categories[position])
            }
            FragmentDialog(categoryFragment).run {
                // The card's context must be a FragmentActivity, or this cast throws.
                setActivity(holder.cardView.context as FragmentActivity)
                navigate()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradientCarouselViewHolder {
        this.viewGroup = parent
        val view = LayoutInflater.from(parent.context).inflate(com.dranero.android.tapwiser.beesEcuador.R.layout.carousel_gradient_item, parent, false)
        return GradientCarouselViewHolder(view)
    }

    // Picks one of the four gradient tile backgrounds for a position
    private fun getTileIndex(i: Int): Int {
        // Below 4 the position is the index. Above that, roundToInt rounds halves up, and the
        // middle test holds exactly when position + 1 is a multiple of 4. For position 7, round(8
        // / 4.0) = 2 and 7 - 8 + 1 = 0, which gives 3, the same as 7 % 4. For position 5,
        // round(1.5) = 2 and 5 - 8 + 1 = -2, so the result is 5 % 4 = 1.
        return when {
            i < 4 -> i
            i - (4 * (i+1).toDouble().div(4.0).roundToInt()) + 1 == 0 -> 3
            else -> i % 4
        }
    }

    class GradientCarouselViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.title_category)
        internal val categoryImage: ImageView = itemView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.img_category)
        internal val cardView: CardView = itemView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.card_view)

    }
}
