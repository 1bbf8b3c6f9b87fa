package ru.sollenix.drabetia.view.voting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Shows a single VotingFragment; back presses go to that fragment while it has screens stacked on
 * top of its list.
 */
public class NewVotingActivity extends AppCompatActivity {

    private VotingFragment votingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_voting);
        initVotingFragment();


    }

    private void initVotingFragment() {
        votingFragment = new VotingFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.voting_container, votingFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {

        // Delegate only while the child stack holds at least one entry. Otherwise close the
        // screen rather than pop the entry added here, which would leave the container empty.
        if ((votingFragment != null ? votingFragment.getChildFragmentCount() : 0) > 0) {
            if (votingFragment != null) {
                votingFragment.onBackPressed();
            }
        } else {
            super.finish();
        }
    }


}
