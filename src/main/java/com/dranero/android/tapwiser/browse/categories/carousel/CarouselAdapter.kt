/*
 * Binds a list of categories into carousel tiles, each with a background image, an icon and a
 * title, and opens the tapped category as a fragment dialog. onCreateViewHolder inflates each tile
 * and saves its parent, whose context later binds use for image loading. A tap reports analytics,
 * stores the category locally if it is absent, and then navigates.
 */
package com.dranero.android.tapwiser.browse.categories.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

class CarouselAdapter(val categories: List<Category>, private val imageLoader: TapImageLoader, val categoryHelper: CategoryHelper, val realm: DataSession, val category: Category, val analyticsTattler: AnalyticsTattler) :
    RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Set on each onCreateViewHolder call; RecyclerView creates a holder before binding it, so
     * bind can read this.
     */
    private lateinit var viewGroup: ViewGroup

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // A blank background URL clears the drawable so a recycled holder doesn't keep the
        // previous tile's image.
        if (categories[position].backgroundImageURL.isNotBlank()) {
            // A square of the screen width less 24 dp; for example, a 1080 px screen where
            // dpToPx(24) is 72 gives 1008 px.
            val bgSize = TapApplication.getScreenWidth() - TapApplication.dpToPx(24)
            imageLoader.loadImage(viewGroup.context, holder.backgroundImage, categories[position].backgroundImageURL, bgSize, bgSize)
        } else holder.backgroundImage.setImageDrawable(null)
        // The icon is half of that square each way, so 504 px in the same example.
        val size = (TapApplication.getScreenWidth() - TapApplication.dpToPx(24)) / 2
        imageLoader.loadImage(viewGroup.context, holder.categoryImage, categories[position].iconImageURL, size, size)
        holder.title.text = categories[position].name

        // The listener captures the position given to this bind, so a tap uses the category that
        // was bound here.
        holder.backgroundImage.setOnClickListener {
            analyticsTattler.trackProductsList(CrossCategoryAnalyticsUtil.buildProductsListForSegments(null, categories[position].iconImageURL, position, null, category.name, categories[position].name, null))
            val categoryFragment = categoryHelper.createFragment(categories[position])
            // Writes the category to the data session only when no record with its ID exists, and
            // does so before the fragment opens.
            if (CategoryDAO.find(realm, categories[position].categoryID) == null) {
                CategoryDAO.copyOrUpdate(realm, categories[position])
            }
            FragmentDialog(categoryFragment).run {
                // The holder's context must be a FragmentActivity, or this cast throws.
                setActivity(holder.backgroundImage.context as FragmentActivity)
                navigate()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        this.viewGroup = parent
        val view = LayoutInflater.from(parent.context).inflate(com.dranero.android.tapwiser.beesEcuador.R.layout.carousel_item, parent, false)
        return CarouselViewHolder(view)
    }

    class CarouselViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.title_category)
        internal val categoryImage: ImageView = itemView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.img_category)
        internal val backgroundImage: ImageView = itemView.findViewById(com.dranero.android.tapwiser.beesEcuador.R.id.background)

    }
}
