package edu.mit.genome.gp.ui.category;

import edu.mit.genome.gp.util.AbstractReporter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Comparator over column cell values. Each subclass declares which values it can sort; the shared
 * instances in MODELS are reused.
 */
public abstract class SortRuleModel implements java.util.Comparator
{
    /**User visible name *///
    public final String name;

    SortRuleModel(String name)
    {
        this.name = name;
    }

    public abstract int compare(Object obj1, Object obj2); //e.g. unboxes and compares via subclass's subtype relation

    //only receivers of this type can be handled by this model
    public abstract boolean typeOK(Object obj);

    /**indicates whether all objects can be handled by this model -- if true invocation of typeOK(Object) is guaranteed to be true (avoid type checking for efficiency).  if false invocation of typeOK(Object) might be false so must be checked *///
    public abstract boolean typeAlwaysOK();

    /**example of the value type this model sorts on *///
    public abstract Object getExampleObject();


    // override toString to change displayed name in GUI
    public final String toString()
    {
        return name;
    }

    /**
     * Copies only the array, so callers cannot reorder MODELS; the model instances are shared.
     */
    public static final SortRuleModel[] getAllSortRuleModels()
    {
        return MODELS.clone();
    }

    /**
     * can_use[i] refers to MODELS[i], the same order as the buttons in SortRulesPanel. Example:
     * cells whose labels are all Numbers give {true, true, false, true}. An empty list gives all
     * true, since no element can fail.
     */
    public static final boolean[] getWhichModels(List list)
    {
        boolean[] can_use = new boolean[MODELS.length];
        for (int i = MODELS.length - 1; i >= 0; i--)
        {
            SortRuleModel model = MODELS[i];
            // Models that accept anything skip the per-element check entirely.
            if (!model.typeAlwaysOK()) // then will have to check type
            {
                boolean ok = true;
                for (int j = list.size() - 1; j >= 0; j--)
                {
                    if (!model.typeOK(list.get(j)))
                    {
                        ok = false;
                        break; // found 1 object that cannot be handled by this model -- can't handle list
                    }
                }
                can_use[i] = ok;
            }
            else // always ok to use this model no matter what Object
            {
                can_use[i] = true;
            }
        }
        return can_use;
    }

    private static final java.text.DateFormat date_format = java.text.DateFormat.getInstance();

    // ok to reuse these instances
    private static final SortRuleModel[] MODELS = new SortRuleModel[]
            {
                new AlphabeticalSortRule(),
                new NumericalSortRule(),
                new ChronologicalSortRule(),
                new IndexSortRule()
            };

    static class AlphabeticalSortRule extends SortRuleModel
    {
        private static final String EMPTY = "";

        AlphabeticalSortRule()
        {
            super("Alphabetical");
        }

        public int compare(Object obj1, Object obj2)
        {
            // Compares text, so "10" sorts before "9".
            return obj1.toString().compareTo(obj2.toString());
        }

        public boolean typeOK(Object obj)
        {
            return obj != null; // any non-null object has toString()
        }

        public boolean typeAlwaysOK()
        {
            return true; // any object can be handled
        }

        public Object getExampleObject()
        {
            return EMPTY;
        }
    }

    static class ChronologicalSortRule extends SortRuleModel
    {
        private static final Date OLD_DATE;

        /**
         * Parses with the default locale's short date format. If parsing fails, the current time
         * is used instead.
         */
        static
        {
            Date date = null;
            try
            {
                date = DateFormat.getDateInstance(DateFormat.SHORT).parse("05/05/05");
            }
            catch (ParseException e)
            {
                AbstractReporter.getInstance().logWarning("Sorting dates relative to today because reference date " +
                        "05/05/05 not understood by the DateFormate parser");
                date = new Date();
            }

            OLD_DATE = date;
        }

        ChronologicalSortRule()
        {
            super("Date / Time");
        }

        public final int compare(Object obj1, Object obj2)
        {
            // Both arguments must be ColorLabelCells whose label for this model is a Date, as
            // typeOK checks.
            ColorLabelCell cell_1 = (ColorLabelCell) obj1;
            ColorLabelCell cell_2 = (ColorLabelCell) obj2;
            Date date_1 = (Date) cell_1.getLabel(this);
            Date date_2 = (Date) cell_2.getLabel(this);
            return date_1.compareTo(date_2);
        }

        public final boolean typeOK(Object obj)
        {
            if (obj instanceof ColorLabelCell)
            {
                return ((ColorLabelCell) obj).getLabel(this) instanceof Date;
            }
            else
            {
                return false;
            }
        }

        public final boolean typeAlwaysOK()
        {
            return false; // can only handle ColorLabelCells that have Dates
        }

        public Object getExampleObject()
        {
            return OLD_DATE; // only need a Date
        }

    }

    static class NumericalSortRule extends SortRuleModel
    {
        NumericalSortRule()
        {
            super("Numerical");
        }

        public int compare(Object obj1, Object obj2)
        {
            ColorLabelCell cell_1 = (ColorLabelCell) obj1;
            ColorLabelCell cell_2 = (ColorLabelCell) obj2;
            // The numbers themselves are compared, so 2.2 sorts before 2.7.
            double num_1 = ((Number) cell_1.getLabel(this)).doubleValue();
            double num_2 = ((Number) cell_2.getLabel(this)).doubleValue();
            return Double.compare(num_1, num_2);
        }

        public boolean typeOK(Object obj)
        {
            if (obj instanceof ColorLabelCell)
            {
                return ((ColorLabelCell) obj).getLabel(this) instanceof Number;
            }
            else
            {
                return false;
            }
        }

        public boolean typeAlwaysOK()
        {
            return false; // can only handle receivers with Label of type Number
        }

        public Object getExampleObject()
        {
            return SMALL_VALUE;
        }

        /**
         * The example only needs to be some Number.
         */
        private static final Float SMALL_VALUE = new Float(Float.MIN_VALUE);
    }

    static class IndexSortRule extends SortRuleModel
    {
        IndexSortRule()
        {
            super("Index");
        }

        /**
         * Orders by each cell's index and ignores its label.
         */
        public int compare(Object obj1, Object obj2)
        {
            ColorLabelCell cell_1 = (ColorLabelCell) obj1;
            ColorLabelCell cell_2 = (ColorLabelCell) obj2;
            int int_1 = cell_1.getIndex();
            int int_2 = cell_2.getIndex();
            return int_1 - int_2;
        }

        public boolean typeOK(Object obj)
        {
            return obj instanceof ColorLabelCell; // any ColorLabelCell can be sorted by its index
        }

        public boolean typeAlwaysOK()
        {
            return false; // can only handle ColorLabelCells
        }

        public Object getExampleObject()
        {
            // This rule has no example value.
            return null;
        }
    }
}
