/*
 * Computes the minimum, maximum and arithmetic mean of a float array, or of every element of a
 * Matrix, in a single pass and stores them in final fields.
 */
package edu.mit.genome.gp.ui.pinkogram;

import edu.mit.genome.dataobj.Matrix;

final public class PanelStats {
    
    public final float min;
    public final float max;
    public final float mean;
    
    public PanelStats(float[] panel){
        int num = panel.length;
        // Infinite starting bounds let the first value replace both; with no values, min stays
        // positive infinity, max negative infinity, and the mean is 0/0, which is NaN.
        float the_min = Float.POSITIVE_INFINITY;
        float the_max = Float.NEGATIVE_INFINITY;
        float the_mean = 0f;
        for (int i = 0; i < num; i++){
            float tmp_val = panel[i];
            if (tmp_val < the_min){
                the_min = tmp_val;
            }
            if (tmp_val > the_max){
                the_max = tmp_val;
            }
            the_mean += tmp_val;
        }
        // The sum is divided by the count; e.g. {1, 2, 6} gives min 1, max 6 and mean 9/3 = 3.
        the_mean /= num;
        
        this.min = the_min;
        this.max = the_max;
        this.mean = the_mean;
    }
    
    public PanelStats(Matrix matrix){
        // The matrix is read by flat index over rows times columns; e.g. 3 rows by 4 columns reads
        // indices 0 to 11.
        int num = matrix.getColumnCount()*matrix.getRowCount();
        float the_min = Float.POSITIVE_INFINITY;
        float the_max = Float.NEGATIVE_INFINITY;
        float the_mean = 0f;
        for (int i = 0; i < num; i++){
            float tmp_val = matrix.getElementAtIndex(i);
            if (tmp_val < the_min){
                the_min = tmp_val;
            }
            if (tmp_val > the_max){
                the_max = tmp_val;
            }
            the_mean += tmp_val;
        }
        the_mean /= num;
        
        this.min = the_min;
        this.max = the_max;
        this.mean = the_mean;
    }
    
}
