package Bean;

/*
 * a parameter of PARAMETERS.XML: a name and its value, as a CL_BeanDactylo
 */
public class CL_BeanParameter extends CL_BeanDactylo
{
}
