// Stand-in for Fragmentation (me.yokeyword.fragmentation): the transition animations of a start; none are played here.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
