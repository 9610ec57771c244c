/*
 * Feeds a RecyclerView of vehicle search images: position 0 is an empty spacer sized by
 * setImageHeight, the images follow, and an optional loader row comes last. Images are appended
 * through addImages and loaded by the ImageLoader passed in, and taps go to the click listener.
 */
package vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.vehiclesearch.VehicleSearchImage;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

public final class VehicleSearchImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private static final int DUMMY_ITEM = 0;
	private static final int IMAGE_ITEM = 1;
	private static final int LOADER_ITEM = 2;
	private Context context;
	private VehicleSearchImageAdapter.OnImageClickListener imageClickListener;
	private boolean showLoader = false;
	private ImageLoader imageLoader;
	private ArrayList<VehicleSearchImage> images = new ArrayList<VehicleSearchImage>();
	private int imageHeight;

	public VehicleSearchImageAdapter(FragmentActivity activity, ImageLoader imageLoader)
	{
		this.context = activity;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getItemCount()
	{
		// An empty list shows nothing, not even the spacer or the loader. Otherwise 3 images with
		// the loader give 5 rows: the spacer at 0, images at 1 to 3 and the loader at 4.
		if (this.images.isEmpty()) { return 0; }
		return this.images.size() + 1 + (this.showLoader ? 1 : 0);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		switch (getItemViewType(position))
		{
			case IMAGE_ITEM:
				ImageViewHolder imageHolder = (ImageViewHolder) holder;
				// Image rows are shifted by one for the spacer, so position 1 shows the image at
				// index 0.
				VehicleSearchImage image = this.images.get(position - 1);
				imageHolder.bind(image);
				break;
			case DUMMY_ITEM:
				DummyViewHolder dummyHolder = (DummyViewHolder) holder;
				dummyHolder.setHeight(this.imageHeight);
				break;
			case LOADER_ITEM:
			default:
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		final LayoutInflater inflater = LayoutInflater.from(this.context);
		switch (viewType)
		{
			case IMAGE_ITEM:
				View view = inflater.inflate(R.layout.layout_vehicle_search_image_item, parent, false);
				// The click listener is handed over when the holder is created, so
				// setImageClickListener must run before holders exist for their taps to reach it.
				return new ImageViewHolder(view, imageClickListener);
			case LOADER_ITEM:
				return new LoaderViewHolder(inflater.inflate(R.layout.layout_vehicle_search_list_loader, parent, false));

			case DUMMY_ITEM:
				return new DummyViewHolder(inflater.inflate(R.layout.layout_vehicle_search_image_dummy, parent, false));

			default:
				break;
		}
		return null;
	}

	public void setShowLoader(boolean showLoader)
	{
		this.showLoader = showLoader;
		notifyDataSetChanged();
	}

	public void addImages(ArrayList<VehicleSearchImage> newImages)
	{
		images.addAll(newImages);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position)
	{
		if (position == 0) { return DUMMY_ITEM; }
		// The loader check compares against getItemCount, so it matches only the last row and only
		// while showLoader is true.
		if (this.showLoader && position == this.getItemCount() - 1) { return LOADER_ITEM; }
		return IMAGE_ITEM;
	}

	/**
	 * Does not notify the list, so the new height reaches the spacer only on its next bind.
	 */
	public void setImageHeight(int height)
	{
		this.imageHeight = height;
	}

	public void setImageClickListener(OnImageClickListener listener)
	{
		this.imageClickListener = listener;
	}

	public static final class DummyViewHolder extends RecyclerView.ViewHolder
	{
		public DummyViewHolder(View view)
		{
			super(view);
		}

		private void setHeight(int height)
		{
			// Layout params are present here because the spacer is inflated against its parent.
			ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
			layoutParams.height = height;
			itemView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Not static, so each holder loads its image through the adapter's imageLoader.
	 */
	public final class ImageViewHolder extends RecyclerView.ViewHolder
	{
		private PhoenixImageView imageView;
		private VehicleSearchImageAdapter.OnImageClickListener clickListener;

		public ImageViewHolder(View view, VehicleSearchImageAdapter.OnImageClickListener clickListener)
		{
			super(view);
			this.imageView = (PhoenixImageView) view;
			this.clickListener = clickListener;
		}

		public void bind(final VehicleSearchImage image)
		{
			// The tapped image is captured on each bind, so a recycled holder reports its current
			// image.
			imageLoader.loadImage(image.getLink(), this.imageView);
			View.OnClickListener tapListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (clickListener != null)
					{
						clickListener.onImageClick(image);
					}
				}
			};
			this.itemView.setOnClickListener(tapListener);
		}
	}

	public interface OnImageClickListener
	{
		void onImageClick(VehicleSearchImage image);
	}

	public static final class LoaderViewHolder extends RecyclerView.ViewHolder
	{
		public LoaderViewHolder(View view)
		{
			super(view);
		}
	}
}
