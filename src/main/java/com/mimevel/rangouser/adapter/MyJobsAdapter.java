/*
 * Shows a user's job applications in a RecyclerView, one my_jobs_list row each. Every row and the
 * count are read straight from the list given to the constructor. Tapping a row's Withdraw sends a
 * request carrying that application's id. The response callback gets the adapter, the same list
 * and the job, so any change it makes lands in the list the adapter draws from.
 */
package com.mimevel.rangouser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.models.MyJobsModel;

import java.util.List;

/**
 * One row per job application, with a Withdraw action that removes the row from the list passed
 * in (not a copy) once the server agrees.
 */
public class MyJobsAdapter extends RecyclerView.Adapter<MyJobsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: entries removed from this list by the caller or the callback
     * disappear from the rows and the count once the adapter is notified.
     */
    List<MyJobsModel.MyAppliedJob> list;

    public MyJobsAdapter(Context context, List<MyJobsModel.MyAppliedJob> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_jobs_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MyJobsModel.MyAppliedJob job = list.get(position);
        holder.jobTitleTv.setText(job.getJobTitle());
        holder.companyNameTv.setText(job.getCompanyName());
        holder.locationTv.setText(job.getJobLocation());
        // Example: a salary of 15000 shows as "salary 15000".
        holder.salaryTv.setText("salary " + job.getSalary());
        holder.dateTv.setText(job.getDateTime());
        holder.statusTv.setText(job.getStatus());
        // The listener captures the bound job rather than its position, so a tap withdraws the
        // right application even after earlier rows have been removed and positions have shifted.
        holder.withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdraw(job);
            }
        });
    }

    /**
     * Withdraws the application with action "DeleteJob" and drops its row once the server reports
     * "Success".
     */
    private void withdraw(final MyJobsModel.MyAppliedJob job) {
        // enqueue returns at once, and the row stays on screen until the callback acts on the
        // response.
        ApiUtils.getAPIService().deleteJob("DeleteJob", job.getApplicationId()).enqueue(new RemoveRowOnSuccess(this, list, job));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so a removal there shrinks it.
        return list.size();
    }

    /**
     * Looks up each inflated row's views once, so binding only sets the text and the listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView jobTitleTv, companyNameTv, locationTv, salaryTv, dateTv, statusTv, withdrawTv;

        public ViewHolder(View itemView) {
            super(itemView);
            jobTitleTv = itemView.findViewById(R.id.jobTitleTv);
            companyNameTv = itemView.findViewById(R.id.companyNameTv);
            locationTv = itemView.findViewById(R.id.locationTv);
            salaryTv = itemView.findViewById(R.id.salaryTv);
            dateTv = itemView.findViewById(R.id.dateTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            withdrawTv = itemView.findViewById(R.id.withdrawTv);
        }
    }
}
