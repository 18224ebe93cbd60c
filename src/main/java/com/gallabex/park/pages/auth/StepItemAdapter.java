/*
 * Binds a list of steps to equal-width RecyclerView items, each showing a ring icon, a one-based
 * number and a title coloured by whether the step is selected. The list is held by reference and
 * read on every bind and count, so changes to it are seen on the next bind.
 */
package com.gallabex.park.pages.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallabex.park.R;

import java.util.List;

public class StepItemAdapter extends RecyclerView.Adapter<StepItemAdapter.StepHolder> {

    private final List<StepBean> steps;

    public StepItemAdapter(List<StepBean> steps) {
        this.steps = steps;
    }

    @NonNull
    @Override
    public StepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the view itself; the width is then
        // replaced.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_step_view, parent, false);
        setItemWidth(parent, view);
        return new StepHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StepHolder holder, int position) {
        StepBean stepBean = steps.get(position);
        // Any status other than SELECTED, including null, gets the unselected ring and the paler
        // colour.
        if (stepBean.stepStatus == StepStatus.SELECTED) {
            holder.ivStepIcon.setImageResource(R.drawable.shape_ring_pink_select);
            holder.tvStepName.setTextColor(ContextCompat.getColor(holder.tvStepName.getContext(), R.color.pink_FE6F72));
        } else {
            holder.ivStepIcon.setImageResource(R.drawable.shape_ring_pink_unselect);
            holder.tvStepName.setTextColor(ContextCompat.getColor(holder.tvStepName.getContext(), R.color.pink_FFE2E3));
        }

        // stepIndex is shown one-based: index 0 displays "1".
        holder.tvStepNum.setText(String.valueOf(stepBean.stepIndex + 1));

        holder.tvStepName.setText(stepBean.stepName);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    private void setItemWidth(ViewGroup parent, View view) {
        // Posted so the parent has been laid out and has a real width; each item gets an equal
        // share, e.g. 1000px across 3 steps gives 333px each, leaving 1px unused.
        view.post(() -> {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.width = parent.getWidth() / getItemCount();
            view.setLayoutParams(layoutParams);
        });
    }


    /**
     * Caches the icon, number and title views once per inflated item.
     */
    static class StepHolder extends RecyclerView.ViewHolder {

        final ImageView ivStepIcon;

        final TextView tvStepNum;

        final TextView tvStepName;

        StepHolder(@NonNull View itemView) {
            super(itemView);
            ivStepIcon = itemView.findViewById(R.id.ivStepIcon);
            tvStepNum = itemView.findViewById(R.id.tvStepNum);
            tvStepName = itemView.findViewById(R.id.tvStepName);
        }
    }
}
