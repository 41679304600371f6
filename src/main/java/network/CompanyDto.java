package network;

@l6.e_2
public final class CompanyDto {
    public static final CompanyDtoCompanion Companion = new CompanyDtoCompanion();

    public final String id;

    public final String name;

    // seen is the bitmask of the elements present in the input
    public CompanyDto(int seen, String id, String name) {
        // Bits 1 and 2 must both be set. For example, seen 1 (name missing) fails and never
        // returns.
        if (3 != (seen & 3)) {
            p6.a0_2.j(seen, 3, CompanyDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyDto)) {
            return false;
        }
        CompanyDto companyDto = (CompanyDto) other;
        return Q5.i_2.a(this.id, companyDto.id) && Q5.i_2.a(this.name, companyDto.name);
    }

    @Override
    public final int hashCode() {
        // 31 times the id hash plus the name hash. For id "a" and name "b" this is 31*97 + 98 =
        // 3105.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CompanyDto(id=" + this.id + ", name=" + this.name + ")";
    }
}
